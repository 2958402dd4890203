package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * Stand-in for the mapper of the data binding adapters library, which the served adapters 1.3.1
 * does not ship. That library has no layouts and no property ids of its own, so every lookup
 * answers with the base class's empty result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}

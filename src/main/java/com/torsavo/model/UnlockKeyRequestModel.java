package com.torsavo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as JSON to the unlock-key request: the device's key selector.
 */
public class UnlockKeyRequestModel {

    @SerializedName("key_selector")
    private String keySelector;

    public void setKeySelector(String keySelector) {
        this.keySelector = keySelector;
    }
}

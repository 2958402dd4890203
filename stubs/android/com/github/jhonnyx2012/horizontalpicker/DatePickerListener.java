package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

/**
 * Stand-in for the selection callback of the horizontal date strip library, which is not served
 * here. HorizontalPicker calls it with the day that was picked.
 */
public interface DatePickerListener {

    void onDateSelected(DateTime dateSelected);
}

/*
 * Lays the days out as one fixed row of plain views that never scrolls, so picking a day outside
 * the row rebuilds the whole row starting `offset` days before that day, where the library instead
 * scrolls a horizontal list of days.
 */
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the horizontal date strip library, which is not served here. A header with the
 * month and year (and an optional "today" button) above one row of `days` day cells, the anchor
 * day `offset` days after the first. A day is picked by a tap, setDate or selectCurrentDate: it
 * is marked and handed to the listener.
 */
public class HorizontalPicker extends LinearLayout {

    private DatePickerListener listener;
    private int days;
    private int offset;
    private int dateSelectedColor;
    private int dateSelectedTextColor;
    private int monthAndYearTextColor;
    private int todayButtonTextColor;
    private int todayDateTextColor;
    private int todayDateBackgroundColor;
    private int unselectedDayTextColor;
    private int dayOfWeekTextColor;
    private boolean showTodayButton = true;

    private final TextView tvMonthAndYear;
    private final TextView tvToday;
    private final LinearLayout llDays;
    private LocalDate firstDay;
    private LocalDate selectedDay;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout llHeader = new LinearLayout(context);
        tvMonthAndYear = new TextView(context);
        llHeader.addView(tvMonthAndYear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvToday = new TextView(context);
        // The platform's own localized word for today.
        long now = System.currentTimeMillis();
        tvToday.setText(DateUtils.getRelativeTimeSpanString(now, now, DateUtils.DAY_IN_MILLIS));
        tvToday.setOnClickListener(v -> select(LocalDate.now()));
        llHeader.addView(tvToday);
        addView(llHeader);
        llDays = new LinearLayout(context);
        addView(llDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        this.dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        this.dateSelectedTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        this.monthAndYearTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        this.todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        this.todayDateTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateBackgroundColor(int color) {
        this.todayDateBackgroundColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        this.unselectedDayTextColor = color;
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        this.dayOfWeekTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        this.showTodayButton = show;
        return this;
    }

    /**
     * Applies the settings and shows the strip around today. Nothing is selected yet.
     */
    public void init() {
        tvMonthAndYear.setTextColor(monthAndYearTextColor);
        tvToday.setTextColor(todayButtonTextColor);
        tvToday.setVisibility(showTodayButton ? VISIBLE : GONE);
        tvMonthAndYear.setText(LocalDate.now().toString("MMMM yyyy", Locale.getDefault()));
        showDays(LocalDate.now());
    }

    public void setDate(DateTime date) {
        select(date.toLocalDate());
    }

    public void selectCurrentDate(Date date) {
        select(LocalDate.fromDateFields(date));
    }

    /**
     * Fills the row with one cell a day, anchor `offset` days after the first.
     */
    private void showDays(LocalDate anchor) {
        firstDay = anchor.minusDays(offset);
        llDays.removeAllViews();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < days; i++) {
            LocalDate day = firstDay.plusDays(i);
            LinearLayout llDay = new LinearLayout(getContext());
            llDay.setOrientation(VERTICAL);
            llDay.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tvDayOfWeek = new TextView(getContext());
            tvDayOfWeek.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()));
            llDay.addView(tvDayOfWeek);
            TextView tvDate = new TextView(getContext());
            tvDate.setText(String.valueOf(day.getDayOfMonth()));
            tvDate.setGravity(Gravity.CENTER);
            tvDate.setPadding(padding, padding, padding, padding);
            llDay.addView(tvDate);
            llDay.setOnClickListener(v -> select(day));
            llDays.addView(llDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        paintDays();
    }

    private void paintDays() {
        LocalDate today = LocalDate.now();
        for (int i = 0; i < llDays.getChildCount(); i++) {
            LocalDate day = firstDay.plusDays(i);
            LinearLayout llDay = (LinearLayout) llDays.getChildAt(i);
            ((TextView) llDay.getChildAt(0)).setTextColor(dayOfWeekTextColor);
            TextView tvDate = (TextView) llDay.getChildAt(1);
            if (day.equals(selectedDay)) {
                tvDate.setTextColor(dateSelectedTextColor);
                tvDate.setBackgroundColor(dateSelectedColor);
            } else if (day.equals(today)) {
                tvDate.setTextColor(todayDateTextColor);
                tvDate.setBackgroundColor(todayDateBackgroundColor);
            } else {
                tvDate.setTextColor(unselectedDayTextColor);
                tvDate.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Marks the day, moving the strip first when the day lies outside it, and hands it on at
     * noon: readers that format the time in another zone still see the same calendar day.
     */
    private void select(LocalDate day) {
        if (firstDay == null || day.isBefore(firstDay) || !day.isBefore(firstDay.plusDays(days))) {
            showDays(day);
        }
        selectedDay = day;
        paintDays();
        tvMonthAndYear.setText(day.toString("MMMM yyyy", Locale.getDefault()));
        listener.onDateSelected(day.toDateTime(new LocalTime(12, 0)));
    }
}

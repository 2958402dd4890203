package com.torsavo.enums;

/**
 * The screen shown in the dashboard's container. NAVIGATE_FROM_SETTING marks a screen opened from
 * settings, to which back returns.
 */
public enum CurrentScreen {
    DASHBOARD, REPORTS, SETTING_SCREEN, CHANGE_PASSWORD, NAVIGATE_FROM_SETTING
}

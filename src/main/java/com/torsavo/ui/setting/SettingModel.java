package com.torsavo.ui.setting;

/**
 * One row of the settings menu.
 */
public class SettingModel {

    private final String title;

    SettingModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

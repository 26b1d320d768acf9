package com.melrara.browser.settings;

import app.settings2.AppSettings;

/**
 * The browser identity (UA) setting: 0 Android, 1 iPhone, 2 iPad, 3 computer; kept by AppSettings.
 */
public class BrowserSettings {

    public static int getUaMode() {
        return AppSettings.getInstance().getAgentChoose();
    }

    public static void setUaMode(int mode) {
        AppSettings.getInstance().setAgentChoose(mode);
    }
}

package app.util4;

import core.AppContextHolder;

import app.settings2.AppSettings;

/**
 * The user as the download code sees it: signed in once the app holds a user hash id (uhid), and
 * in privacy mode while the browser's incognito setting is on.
 */
public class AccountInfo {

    public static boolean isLoggedIn() {
        return AppContextHolder.getAccount().isLoggedIn();
    }

    public static String getUhid() {
        return AppContextHolder.getInstance().getUhid();
    }

    public static boolean isPrivacyMode() {
        return AppSettings.getInstance().getIncognito();
    }
}

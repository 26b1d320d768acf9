package app.browser.util;

import app.settings2.AppSettings;

/**
 * The user the browser's records (bookmarks, history, recent inputs) belong to, and whether the
 * browser is in its private (incognito) mode.
 */
public class CurrentUser {

    /** The records' owner when nobody is signed in. */
    public static final String DEFAULT_USER = "admin";

    public static String user = DEFAULT_USER;

    public static boolean isLoggedIn() {
        return !DEFAULT_USER.equals(user);
    }

    /** Private mode: pages leave no history, cache or form data. */
    public static boolean isPrivacyMode() {
        return AppSettings.getInstance().getIncognito();
    }

    public static boolean isPrivateMode() {
        return isPrivacyMode();
    }
}

package app.util4;

import android.text.TextUtils;

import core.AppContextHolder;

/**
 * The id of the signed-in user (the uhid that core.AppContextHolder keeps).
 */
public class UserIdProvider {

    /** The user's id, or null when no one is signed in. */
    public static String getUserId() {
        String uhid = AppContextHolder.getInstance().getUhid();
        return TextUtils.isEmpty(uhid) ? null : uhid;
    }
}

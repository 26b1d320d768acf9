package core;

import android.text.TextUtils;

/**
 * The account of the app's user as the app knows it: signed in once the app holds a user hash id
 * (uhid). The app has no third-party authorization of its own, so isAuthorized stays false.
 */
public class UserAccount {

    private final String uhid;

    public UserAccount(String uhid) {
        this.uhid = uhid;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(uhid);
    }

    public boolean isAuthorized() {
        return false;
    }
}

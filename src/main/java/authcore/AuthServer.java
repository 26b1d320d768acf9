package authcore;

import core.UserAccount;

import prefs.PrefStore;

/**
 * Where the sign-in server is: the "auth_url" setting of the "server_hosts" preferences, else its
 * own host.
 */
public class AuthServer {
    public static final String KEY_URL = "auth_url";
    public static final String DEFAULT_URL = "https://auth.example/alps/fcompb.pgs";

    public static String getServerUrl() {
        return PrefStore.getString(UserAccount.SETTINGS, KEY_URL, DEFAULT_URL);
    }
}

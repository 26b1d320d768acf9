package authconfig;

import android.content.Context;

import config.ConfigReader;

/**
 * The sign-in's help pages, from the remote config "auth_url".
 */
public class AuthUrlConfig {
    private static final String SECTION = "auth_url";
    private static final String DEFAULT_SMS_HELP = "https://auth.example/help/sms.html";
    private static AuthUrlConfig instance;

    public static synchronized AuthUrlConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AuthUrlConfig();
        }
        return instance;
    }

    public String getSmsHelpUrl() {
        return ConfigReader.getString(SECTION, "sms_help", DEFAULT_SMS_HELP);
    }
}

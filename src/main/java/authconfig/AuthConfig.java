package authconfig;

import android.view.View;

import config.ConfigReader;

/**
 * The sign-in screens' remote config "auth_config": its type (2 reads the code from the SMS), the
 * steps' texts, whether a read code is submitted at once, and the buttons' colours.
 */
public class AuthConfig {
    private static final String SECTION = "auth_config";

    public int getType() {
        return ConfigReader.getInt(SECTION, "type", 1);
    }

    public String getString(String key) {
        return ConfigReader.getString(SECTION, key, "");
    }

    public boolean isAutoSubmit() {
        return ConfigReader.getInt(SECTION, "auto_submit", 0) == 1;
    }

    /** Sets the background colour given as "<key>_color" (#RRGGBB) on the view. */
    public void applyStyle(View view, String key) {
        String color = getString(key + "_color");
        if (view == null || color.isEmpty()) {
            return;
        }
        try {
            view.setBackgroundColor(android.graphics.Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }
}

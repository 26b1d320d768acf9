package core;

import java.util.Locale;

/**
 * The device's language, as the analytics configuration reports it.
 */
public class LocaleHelper {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}

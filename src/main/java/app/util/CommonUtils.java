package app.util;

import android.graphics.drawable.Drawable;

import appcontext.AppContext;

/**
 * The app's resources over the app Context, and the phone number check.
 */
public class CommonUtils {

    public static String getString(int res) {
        return AppContext.get().getString(res);
    }

    public static Drawable getDrawable(int res) {
        return AppContext.get().getResources().getDrawable(res);
    }

    public static int getColor(int res) {
        return AppContext.get().getResources().getColor(res);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}

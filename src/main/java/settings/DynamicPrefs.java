package settings;

import android.content.Context;

import prefs.PrefStore;

/**
 * Preferences that change while the app runs. The privacy agreement stays pending until the user
 * agrees.
 */
public class DynamicPrefs {
    public static final String FILE = "dynamic_prefs";
    private static final String KEY_AGREEMENT_PENDING = "agreement_pending";

    public static boolean isAgreementConfirmed() {
        return !PrefStore.getBoolean(FILE, KEY_AGREEMENT_PENDING, true);
    }

    public static void setAgreementPending(Context context, boolean pending) {
        PrefStore.file(context, FILE).edit().putBoolean(KEY_AGREEMENT_PENDING, pending).apply();
    }
}

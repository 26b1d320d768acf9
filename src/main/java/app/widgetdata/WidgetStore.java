package app.widgetdata;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.tools.widget.model.CardModel;

import org.json.JSONObject;

import prefs.PrefStore;

/**
 * What the card widgets keep in the "wk_healthy_travel_widget" preferences: whether a widget type
 * is on the home screen, and the card the user chose for it.
 */
public class WidgetStore {
    private static final String FILE = "wk_healthy_travel_widget";
    private static final String KEY_MODEL = "card_model";

    public static void setWidgetEnabled(Context context, int type, boolean enabled) {
        PrefStore.file(context, FILE).edit().putBoolean("enabled_" + type, enabled).apply();
    }

    public static boolean isWidgetEnabled(Context context, int type) {
        return PrefStore.file(context, FILE).getBoolean("enabled_" + type, false);
    }

    public static void saveModel(Context context, CardModel model) {
        PrefStore.file(context, FILE).edit().putString(KEY_MODEL, model.toJson().toString()).apply();
    }

    /** The chosen card, or null when none was chosen (or it cannot be read). */
    public static CardModel getCachedModel(Context context) {
        String text = PrefStore.file(context, FILE).getString(KEY_MODEL, "");
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return CardModel.fromJson(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }
}

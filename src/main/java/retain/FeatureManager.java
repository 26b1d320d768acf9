package retain;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.PrefStore;

/**
 * Retain dialogs shown when the user backs out of a tab: each tab registers a callback, which is
 * asked for each retain feature in turn (the defragmentation "chip") whether to show it; the first
 * one shown keeps the user on the screen. The time each feature last showed is kept in the
 * "retain_feature" preferences.
 */
public class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();
    private static final String FILE = "retain_feature";
    private static final List<Feature> FEATURES = Arrays.asList(new Feature("chip"));

    private final Map<String, RetainCallback> callbacks = new HashMap<>();

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public static class Feature {
        public final String name;

        public Feature(String name) {
            this.name = name;
        }
    }

    public interface RetainCallback {
        boolean needShow(Activity activity, Feature feature, long lastShowTime);

        /** Shows the dialog; the key listener handles back presses while it shows. */
        void showRetain(Activity activity, Feature feature, DialogInterface.OnKeyListener listener);
    }

    public synchronized void register(String tab, RetainCallback callback) {
        callbacks.put(tab, callback);
    }

    /**
     * Shows the first retain feature the tab's callback wants; true when one showed (the back
     * press is taken). A back press while it shows closes it.
     */
    public boolean showRetain(Activity activity, String tab) {
        RetainCallback callback;
        synchronized (this) {
            callback = callbacks.get(tab);
        }
        if (callback == null || activity == null || activity.isFinishing()) {
            return false;
        }
        for (Feature feature : FEATURES) {
            long lastShowTime = PrefStore.getLong(FILE, feature.name, 0L);
            if (callback.needShow(activity, feature, lastShowTime)) {
                PrefStore.putLong(FILE, feature.name, System.currentTimeMillis());
                callback.showRetain(activity, feature, new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                        if (keyCode == android.view.KeyEvent.KEYCODE_BACK
                                && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                return true;
            }
        }
        return false;
    }
}

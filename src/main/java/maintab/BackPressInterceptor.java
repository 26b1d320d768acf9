package maintab;

import android.app.Activity;

import retain.FeatureManager;

/**
 * Takes a back press on the main screen when the current tab has a retain dialog to show
 * (retain.FeatureManager).
 */
public class BackPressInterceptor {
    private static final BackPressInterceptor INSTANCE = new BackPressInterceptor();

    public static BackPressInterceptor getInstance() {
        return INSTANCE;
    }

    public boolean intercept(Activity activity, String tabTag) {
        return FeatureManager.getInstance().showRetain(activity, tabTag);
    }
}

package sdk;

import android.content.Context;

import delegate.AppDelegate;
import settings.DynamicPrefs;

/**
 * Starts the app's SDKs (the module apps of delegate.AppDelegate), only once the user has agreed
 * to the privacy terms.
 */
public class SdkInitializer {

    public static void init(Context context) {
        AppDelegate delegate = AppDelegate.getInstance();
        if (delegate != null && DynamicPrefs.isAgreementConfirmed()) {
            delegate.onPrivacyAgreed(false);
        }
    }
}

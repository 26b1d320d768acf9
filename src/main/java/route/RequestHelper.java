package route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import common.ActivityLauncher;

/**
 * Builds the intent that a jump target of the config names: a URI ("scheme://..."), a component
 * ("package/class"), or an action of this app; and the app's other fixed intents. Every other
 * RequestHelper hands on to this one.
 */
public class RequestHelper {
    /** The action of the app's own browser screen, which takes the page as the intent's data. */
    public static final String ACTION_BROWSER = "wifi.intent.action.BROWSER";

    public static Intent buildIntent(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        target = target.trim();
        if (target.contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        }
        if (target.contains("/")) {
            ComponentName component = ComponentName.unflattenFromString(target);
            if (component == null) {
                return null;
            }
            return new Intent().setComponent(component);
        }
        Intent intent = new Intent(target);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** The app's launcher screen: MAIN / LAUNCHER within this package. */
    public static Intent getMainIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** The page at the url in the app's own browser. */
    public static Intent createWebIntent(Context context, String url) {
        Intent intent = new Intent(ACTION_BROWSER, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Opens the system's Wi-Fi settings page, for a result with the request code when the context
     * is an activity. False when no such page is there.
     */
    public static boolean openWifiPage(Context context, Bundle options, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        Activity activity = ActivityLauncher.getActivity(context);
        if (activity == null) {
            return ActivityLauncher.start(context, intent);
        }
        try {
            activity.startActivityForResult(intent, requestCode, options);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

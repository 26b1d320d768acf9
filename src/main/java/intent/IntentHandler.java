package intent;

import android.content.Intent;

import core.Analytics;

/**
 * Handles the intent that opened the home screen: an "openstyle" extra (how another app or
 * entry opened this one) is reported.
 */
public class IntentHandler {

    public static void handleIntent(Intent intent, boolean fromNewIntent) {
        if (intent == null) {
            return;
        }
        int openStyle = intent.getIntExtra("openstyle", 0);
        if (openStyle > 0) {
            Analytics.reportOpenStyle(openStyle);
        }
    }
}

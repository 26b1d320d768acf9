package accel;

import android.app.Activity;
import android.content.Intent;

import acc.AccSession;

/**
 * Stand-in for the game-acceleration engine SDK's entry under the name the clean home screen uses;
 * intents go to the SDK stand-in's entry (pj.AccManager), which drops them.
 */
public class AccManager {

    public static AccSession createSession(Activity activity) {
        return new AccSession();
    }

    public static void handleIntent(Activity activity, Intent intent) {
        pj.AccManager.handleIntent(activity, intent);
    }
}

package accel;

import android.app.Activity;
import android.content.Intent;

import acc.AccSession;

/**
 * Stand-in for the game-acceleration SDK's entry (not served: its acceleration engine is not
 * rebuilt). A screen gets a session that holds nothing; the SDK takes none of the screen's
 * intents.
 */
public class AccManager {

    public static AccSession createSession(Activity activity) {
        return new AccSession();
    }

    public static boolean handleIntent(Activity activity, Intent intent) {
        return false;
    }
}

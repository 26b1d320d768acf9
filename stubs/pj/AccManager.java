package pj;

import android.app.Activity;
import android.content.Intent;

import jv.AccSession;

/**
 * Stand-in for the game-acceleration engine SDK's entry (outside code, not rebuilt): it opens a
 * session for a screen and takes the intents the screen is started with. The engine itself is not
 * run: the session is a plain jv.AccSession and intents are taken and dropped.
 */
public class AccManager {

    public static AccSession createSession(Activity activity) {
        return new AccSession();
    }

    public static void handleIntent(Activity activity, Intent intent) {
    }
}

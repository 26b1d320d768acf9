/*
 * Static hook for exit decisions: the ExitCallback placed in callback answers shouldExit and
 * handles finish. With none set, shouldExit returns false and finish does nothing.
 */
package app.hook;

import android.content.Context;

public class ExitHelper {

    public static ExitCallback callback;

    public interface ExitCallback {

        boolean shouldExit(Context context);

        void finish();
    }


    public static boolean shouldExit(Context context) {
        if (callback != null) {
            return callback.shouldExit(context);
        }
        return false;
    }

    public static void finish() {
        if (callback != null) {
            callback.finish();
        }
    }

}

/*
 * Process-wide singleton that reads a per-user red-dot count from the "preference_red_dot"
 * SharedPreferences and reports whether it is above zero.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class RedDotManager {

    public List<Object> pending;

    public static final class SingletonHolder {
        /**
         * Held in a nested class, so the instance is created on first use of SingletonHolder, and
         * JVM class initialization makes that happen once.
         */
        public static final RedDotManager instance = new RedDotManager(null);

        public static RedDotManager getInstance() {
            return instance;
        }
    }

    public static RedDotManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public int getRedDotCount(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_red_dot", Context.MODE_PRIVATE);
        // A key never written reads as 0.
        int count = sharedPreferences.getInt(getRedDotKey(), 0);
        return count;
    }

    public final String getRedDotKey() {
        String userId = UserIdProvider.getUserId();
        String key = "red_dot_";
        // Without a user id the key is "red_dot_" alone, so every signed-out state shares one
        // count; user 42 reads "red_dot_42".
        if (userId != null) {
            key = key + userId;
        }
        DebugLog.debug("red dot key " + key);
        return key;
    }

    public boolean hasRedDot(Context context) {
        synchronized (this) {
            DebugLog.debug("red dot count " + getRedDotCount(context));
            boolean result = getRedDotCount(context) > 0;
            return result;
        }

    }

    public RedDotManager(ConstructorMarker ignored) {
        this();
    }

    public RedDotManager() {
        pending = new ArrayList<>();
    }

}

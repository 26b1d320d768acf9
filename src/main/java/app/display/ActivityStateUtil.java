package app.display;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Whether an activity, a context or a view's screen is still alive, for work that comes back
 * after a delay. Every other activity check of the app hands on to this one.
 */
public class ActivityStateUtil {

    /** False for null, and once the activity is finishing or destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The view's activity is alive; false for a null view. */
    public static boolean isActivityAlive(View view) {
        return view != null && isContextAlive(view.getContext());
    }

    /**
     * A context that wraps an activity is alive while that activity is; any other context (the
     * application's) is alive. False for null.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        return activity == null || isActivityAlive(activity);
    }

    public static boolean isAlive(View view) {
        return isActivityAlive(view);
    }

    public static boolean isValid(View view) {
        return isActivityAlive(view);
    }

    public static boolean isViewReady(View view) {
        return isActivityAlive(view);
    }

    /**
     * True when the activity is the top one of its task (no other screen, e.g. another app's,
     * was started above it); false when its task is not found.
     */
    public static boolean isActivityOnTop(Activity activity) {
        if (activity == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info.id == activity.getTaskId()) {
                return activity.getComponentName().equals(info.topActivity);
            }
        }
        return false;
    }

    /** The activity that the context is or wraps; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

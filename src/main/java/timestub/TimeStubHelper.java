package timestub;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The camera's trusted time: while the device takes its time from the network, the screen shows
 * the time in a layout that cannot be edited (the "immutable time" stub); once the time is set by
 * hand (or automatic time is off), listeners hear onTimeUnavailable and the screen shows the
 * "time unavailable" stub instead. Listeners also hear each minute's tick.
 */
public class TimeStubHelper {

    /** The time format of the immutable time layout. */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    /** Inflates the immutable time stub of the activity and shows the current time in it. */
    public static void setStubLayout(Activity activity, int stubId) {
        View stub = activity.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
        refreshTime(activity);
    }

    /**
     * Registers the listener for the activity's life: time ticks reach onTimeChanged, a time set by
     * hand (automatic time off) reaches onTimeUnavailable; the network's own updates do not. When
     * automatic time is already off, onTimeUnavailable is heard at once.
     */
    public static void addTimeListener(final Activity activity, final TimeListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    listener.onTimeChanged(System.currentTimeMillis());
                } else if (!isAutoTime(context)) {
                    listener.onTimeUnavailable();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        activity.registerReceiver(receiver, filter);
        activity.getApplication().registerActivityLifecycleCallbacks(new LifecycleEnd(activity, receiver));
        if (!isAutoTime(activity)) {
            listener.onTimeUnavailable();
        }
    }

    public static boolean isAutoTime(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    /**
     * Hides the immutable time layout and shows the time unavailable stub in its place.
     */
    public static void showTimeStub(Activity activity, int unavailableStubId, int immutableLayoutId,
                                    TimeListener listener) {
        View immutable = activity.findViewById(immutableLayoutId);
        if (immutable != null) {
            immutable.setVisibility(View.GONE);
        }
        View stub = activity.findViewById(unavailableStubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
    }

    /** Shows the current time in the immutable time layout's text views. */
    public static void refreshTime(Activity activity) {
        View layout = activity.findViewById(com.zenvirel.watermark.R.id.layout_time_immutable);
        if (layout != null) {
            View text = layout.findViewById(com.zenvirel.watermark.R.id.wm_time_immutable_text);
            if (text instanceof TextView) {
                ((TextView) text).setText(new SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
                        .format(new Date()));
            }
        }
    }

    /** Unregisters a time receiver when its activity is destroyed. */
    static class LifecycleEnd implements android.app.Application.ActivityLifecycleCallbacks {
        final Activity activity;
        final BroadcastReceiver receiver;

        LifecycleEnd(Activity activity, BroadcastReceiver receiver) {
            this.activity = activity;
            this.receiver = receiver;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                activity.unregisterReceiver(receiver);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, android.os.Bundle b) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
        }
    }
}

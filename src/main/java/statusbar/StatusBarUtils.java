package statusbar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Immersive status bars: the content lies beneath the bar and its top views are padded. Hands
 * on to screen.StatusBarUtils. getInstance / of / with give a builder: an optional colour, then
 * apply (or init).
 */
public class StatusBarUtils {
    private final Activity activity;
    private Integer color;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils getInstance(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public static StatusBarUtils of(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setStatusBarColor(int color) {
        this.color = color;
        return this;
    }

    public StatusBarUtils statusBarColor(int color) {
        return setStatusBarColor(color);
    }

    /** Immersive, in the colour given, else transparent. */
    public void apply() {
        if (color == null) {
            screen.StatusBarUtils.init(activity);
        } else {
            screen.StatusBarUtils.setImmersiveColor(activity, color, false);
        }
    }

    public void init() {
        apply();
    }

    public static void setStatusBar(Activity activity) {
        screen.StatusBarUtils.init(activity);
    }

    public static void setup(Activity activity) {
        screen.StatusBarUtils.init(activity);
    }

    public static void setTransparent(Activity activity) {
        screen.StatusBarUtils.init(activity);
    }

    public static void setTranslucent(Activity activity) {
        screen.StatusBarUtils.setTranslucent(activity);
    }

    /** Transparent, with dark icons when lightBar is true. */
    public static void setImmersive(Activity activity, boolean lightBar) {
        screen.StatusBarUtils.setImmersive(activity, lightBar);
    }

    /** In the colour of the resource, with dark icons when lightBar is true. */
    public static void setStatusBarColor(Activity activity, boolean lightBar, int colorRes) {
        screen.StatusBarUtils.setImmersiveColor(activity, ContextCompat.getColor(activity, colorRes), lightBar);
    }

    public static void setStatusBar(Activity activity, boolean lightBar, int colorRes) {
        setStatusBarColor(activity, lightBar, colorRes);
    }

    public static int getStatusBarHeight(Context context) {
        return screen.StatusBarUtils.getStatusBarHeight(context);
    }

    public static void fitStatusBar(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }

    public static void adjustToolbar(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }

    public static void adjustPadding(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }

    public static void applyStatusBarPadding(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }

    public static void fitStatusBarHeight(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }

    public static void setStatusBarPadding(View view) {
        screen.StatusBarUtils.fitStatusBar(view);
    }
}

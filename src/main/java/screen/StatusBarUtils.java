package screen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.display.ScreenUtils;
import app.watermark2.StatusBarUtil;

/**
 * The status bar of the app's screens. Two styles: immersive (the content is laid out beneath
 * the bar, whose top views fitStatusBar pads), and a coloured bar above the content. Every other
 * status bar helper hands on to this one; colours and icon modes go through
 * app.watermark2.StatusBarUtil, sizes through app.display.ScreenUtils.
 */
public class StatusBarUtils {

    /** Immersive: a transparent bar with the content laid out beneath it. */
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Immersive and transparent, with dark icons when lightBar is true. */
    public static void setImmersive(Activity activity, boolean lightBar) {
        init(activity);
        setLightMode(activity, lightBar);
    }

    /** Immersive in the colour, with dark icons when lightBar is true. */
    public static void setImmersiveColor(Activity activity, int color, boolean lightBar) {
        StatusBarUtil.setStatusBarColor(activity, color);
        setLightMode(activity, lightBar);
    }

    /**
     * The bar in the colour above the content. alpha (0 to 255) darkens the colour towards black:
     * 0 keeps it, 255 gives black.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /** Dark icons on a light bar when true; light icons when false. */
    public static void setLightMode(Activity activity, boolean lightBar) {
        StatusBarUtil.setStatusBarDarkMode(activity, lightBar);
    }

    /** Icons that read on the bar's current colour: dark on a light bar, light on a dark one. */
    public static void applyStyle(Activity activity) {
        int color = activity.getWindow().getStatusBarColor();
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        setLightMode(activity, Color.alpha(color) > 0 && luminance > 0.5);
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setTranslucent(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    /**
     * Moves a top view of an immersive screen out from under the status bar: its top padding
     * grows by the bar's height, and so does a fixed height. Nothing for a null view.
     */
    public static void fitStatusBar(View view) {
        if (view == null) {
            return;
        }
        int height = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int darken(int color, int alpha) {
        float keep = 1 - Math.max(0, Math.min(255, alpha)) / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
    }
}

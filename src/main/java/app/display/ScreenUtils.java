/*
 * Converts dp to pixels, reads screen size and status bar height, and rewrites the density values
 * of an application's and an activity's DisplayMetrics so that the screen width always measures
 * 360 dp. The overloads without a context read metrics through ContextHolder's context; the others
 * use the given context or resources. adaptScreen saves the system's original density and
 * scaledDensity in the static fields on its first run, restoreDensity writes those saved values
 * back onto an activity, and isDensityReady tells whether they have been saved. A registered
 * callback keeps the saved scaledDensity current when the font scale changes.
 */
package app.display;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.prefs.ContextHolder;

/** 屏幕适配 */
public class ScreenUtils {

    public static float density; // 系统原始density
    public static float scaledDensity; // 系统原始scaledDensity

    /**
     * Returns the value just stored; the font-change callback in adaptScreen is its caller here.
     */
    public static float setScaledDensity(float scaledDensity) {
        ScreenUtils.scaledDensity = scaledDensity;
        return ScreenUtils.scaledDensity;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: density
        // 2.75 and 10 dp give 27.5 + 0.5 = 28.
        return (int) (ContextHolder.getInstance().getContext().getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    /** Same rounding as dp2px(float), with the metrics of the given resources. */
    public static int dp2px(Resources resources, float dp) {
        return (int) (resources.getDisplayMetrics().density * dp + 0.5F);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The platform's status_bar_height of the given context; 0 when there is none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, so only a positive id is
        // read.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenHeight() {
        return ContextHolder.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return ContextHolder.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same lookup as the Context overload, but against the ContextHolder context.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // 获取状态栏高度的资源id
        int resourceId = ContextHolder.getInstance().getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Scales both metrics so the screen width divided by the new density is 360, and carries the
     * user's font scale over to the new scaledDensity.
     */
    public static void adaptScreen(Activity activity, final Application application) {
        //获取当前屏幕的真实数据
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // The application's metrics are overwritten below, so later calls would read the rewritten
        // values; saving only while density is still 0 keeps the system originals.
        if (density == 0) {
            //只在第一次记录系统原始值
            ScreenUtils.density = displayMetrics.density;
            ScreenUtils.scaledDensity = displayMetrics.scaledDensity;
            // 监听系统字体大小变化
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Refreshes the saved scaledDensity so the next adaptScreen call derives its
                    // font factor from the new system value.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        //字体切换时候重新获取scaledDensity值
                        setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        //以宽为360dp计算目标density
        float targetDensity = displayMetrics.widthPixels / 360.0F;
        //获取字体的放大系数
        float fontScale = scaledDensity / density;
        //结合字体放大系数得到scaledDensity
        float targetScaleDensity = fontScale * targetDensity;
        //获得目标dpi 保证宽永远是360dp
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        //替换 Application displayMetrics 信息
        displayMetrics.density = targetDensity;
        // Example: a 1080 px wide screen gives targetDensity 3.0; saved scaledDensity 3.3 over
        // density 3.0 gives font factor 1.1, so scaledDensity becomes 3.3 and densityDpi 160 × 3.0
        // = 480.
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        //替换 Activity displayMetrics 信息
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        // The activity's metrics get the same three values, so dp sizes resolved through either
        // resources object agree.
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaleDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
    }

    public static boolean isDensityReady() {
        // True only after adaptScreen has saved the originals, since density starts at 0 and only
        // adaptScreen sets it.
        return density > 0 && scaledDensity > 0;
    }

    public static void restoreDensity(Activity activity) {
        if (isDensityReady()) {
            DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
            appDisplayMetrics.density = density;
            // densityDpi is not saved, so it is rebuilt from the saved density: 2.75 gives 160 ×
            // 2.75 = 440.
            appDisplayMetrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * appDisplayMetrics.density);
            appDisplayMetrics.scaledDensity = scaledDensity;
        }
    }
}

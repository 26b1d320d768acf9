/*
 * Sets the status bar color and switches its icons between light and dark. It uses the standard
 * window APIs where the API level allows, and vendor-specific window flags reached by reflection
 * otherwise. setStatusBarDarkMode tries each vendor route before the standard light-status-bar
 * flag, and each boolean method returns whether its route succeeded.
 */
package app.watermark2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置状态栏颜色工具类
 */
public class StatusBarUtil {


    /**
     * 设置状态栏颜色，低版本改为半透明状态栏
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // These layout flags let content extend under the status bar while keeping insets
            // stable. The translucent flags are cleared because a translucent status bar ignores
            // the color set below.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(option);
            // setStatusBarColor only takes effect when the window draws its own system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else {
            setTranslucentStatus(activity);
        }
    }

    /**
     * 设置或清除状态栏亮色模式（黑色字体）
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        // Below API 23 nothing changes and false is returned; otherwise the light bit is set or
        // cleared while the other visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (dark) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            result = true;
        }
        return result;
    }

    /**
     * 修改 MIUI 状态栏字体颜色
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        // Reads the vendor's dark-mode flag value from a class that exists only on that vendor's
        // builds. Any reflection failure, such as that class being absent, returns false and
        // leaves the window unchanged.
        boolean result = false;
        Window window = activity.getWindow();
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {    //状态栏亮色且黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {       //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 修改 魅族 状态栏图标颜色
     */
    public static boolean setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        // Toggles a private flag bit in the window's layout params and re-applies them; on builds
        // without those fields the lookup throws and false is returned.
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 修改状态栏字体颜色
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        // 小米
        if (setMiuiStatusBarDarkMode(activity, dark)) {
            // The standard light flag is applied as well after a vendor route succeeds, so builds
            // that honour either mechanism show the same icon color.
            setStatusBarLightMode(activity, dark);
            return true;
        }
        // 魅族
        if (setMeizuStatusBarDarkMode(activity, dark)) {
            setStatusBarLightMode(activity, dark);
            return true;
        }
        // 6.0以上
        if(setStatusBarLightMode(activity, dark)){
            return true;
        }
        return false;
    }

    /**
     * 设置半透明状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        // Only adds the translucent bit to the existing flags; all other window flags are
        // preserved.
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        winParams.flags |= bits;
        window.setAttributes(winParams);
    }

}

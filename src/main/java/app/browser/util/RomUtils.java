package app.browser.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import appcontext.AppContext;

/**
 * Which vendor system (ROM) the phone runs, and which of the vendor screens for choosing the
 * default apps it has.
 */
public class RomUtils {

    /** Vendor systems that bring their own settings screens. */
    public static List<String> customRoms = Arrays.asList("MIUI", "EMUI", "OPPO", "VIVO", "FLYME", "SMARTISAN");

    /** Vendor systems that keep the default browser from being changed by the plain system dialog. */
    public static List<String> restrictedRoms = Arrays.asList("MIUI", "EMUI");

    /**
     * The upper-case name of the vendor system: MIUI (Xiaomi, Redmi), EMUI (Huawei, Honor), OPPO
     * (Oppo, Realme, OnePlus), VIVO, FLYME (Meizu), SMARTISAN, else the upper-case manufacturer.
     */
    public static String getRomName() {
        String maker = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        String brand = (Build.BRAND == null ? "" : Build.BRAND).toLowerCase(Locale.ROOT);
        if (maker.contains("xiaomi") || brand.contains("xiaomi") || brand.contains("redmi")) {
            return "MIUI";
        } else if (maker.contains("huawei") || brand.contains("huawei") || brand.contains("honor")) {
            return "EMUI";
        } else if (maker.contains("oppo") || brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
            return "OPPO";
        } else if (maker.contains("vivo") || brand.contains("vivo")) {
            return "VIVO";
        } else if (maker.contains("meizu") || brand.contains("meizu")) {
            return "FLYME";
        } else if (maker.contains("smartisan") || brand.contains("smartisan")) {
            return "SMARTISAN";
        }
        return maker.toUpperCase(Locale.ROOT);
    }

    public static boolean isCustomRom() {
        return customRoms.contains(getRomName());
    }

    public static boolean isRestrictedRom() {
        return restrictedRoms.contains(getRomName());
    }

    public static boolean isColorOs() {
        return TextUtils.equals("OPPO", getRomName());
    }

    public static boolean isVivo() {
        return TextUtils.equals("VIVO", getRomName());
    }

    /** The system settings has the preferred-apps list as an activity of its own. */
    public static boolean hasPreferredListActivity() {
        return hasActivity("com.android.settings", "com.android.settings.Settings$PreferredListSettingsActivity");
    }

    /** The system settings has the older preferred-apps list screen. */
    public static boolean hasPreferredListSettings() {
        return hasActivity("com.android.settings", "com.android.settings.applications.PreferredListSettings");
    }

    public static boolean hasActivity(String pkg, String cls) {
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}

package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appcontext.AppContext;

/**
 * Package lookups for the jump targets and app lists: icon, label and size of an installed
 * package.
 */
public class PackageIconLoader {
    /** The values of the ${NAME} placeholders of the app's jump links. */
    private static final Map<String, String> LINK_VALUES = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([A-Z0-9_]+)\\}");

    static {
        LINK_VALUES.put("WK_SCHEME_C", "wkcleanc");
        LINK_VALUES.put("WK_MAIN_CLASS", "com.elbebex.tools.clean.main.CleanMainActivity");
    }

    /**
     * A component target ("package/class") stays only while its package is installed; an empty
     * string drops it. Other targets (URIs, actions) pass unchanged.
     */
    public static String resolve(String target) {
        if (TextUtils.isEmpty(target) || target.contains("://") || !target.contains("/")) {
            return target;
        }
        ComponentName component = ComponentName.unflattenFromString(target.trim());
        if (component == null) {
            return "";
        }
        try {
            AppContext.get().getPackageManager().getPackageInfo(component.getPackageName(), 0);
            return component.flattenToString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Fills in the ${NAME} placeholders of a jump link with the app's scheme and main screen,
     * e.g. "${WK_SCHEME_C}://x" gives "wkcleanc://x". Unknown names stay as they are.
     */
    public static String decode(String link) {
        if (link == null) {
            return null;
        }
        Matcher matcher = PLACEHOLDER.matcher(link);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String value = LINK_VALUES.get(matcher.group(1));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /** The installed package's icon; null when it is not installed. */
    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info == null ? null : info.loadIcon(context.getPackageManager());
    }

    public static Drawable loadIcon(Context context, String packageName) {
        return getAppIcon(context, packageName);
    }

    public static Drawable load(Context context, String packageName) {
        return getAppIcon(context, packageName);
    }

    /** The installed package's label; null when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info == null ? null : String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    /** This app's own label. */
    public static String getAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }

    public static String getAppLabel(Context context, String packageName) {
        return getAppName(context, packageName);
    }

    /** Bytes of the installed package's APK file; 0 when it is not installed. */
    public static long getPackageSize(Context context, String packageName) {
        ApplicationInfo info = getApplicationInfo(context, packageName);
        return info == null || info.sourceDir == null ? 0 : new File(info.sourceDir).length();
    }

    private static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

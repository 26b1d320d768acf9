/*
 * Finds which installed app handles web links by default, and whether this app is that app.
 * queryBrowsers resolves a sample http view intent. When several apps match, it keeps only those
 * with a preferred http or https filter. getDefaultBrowserPackage takes the first of these and
 * stores it in a static field, and openAppSettings reads that field, so getDefaultBrowserPackage
 * must run first. needsManualSettings decides from the ROM and the API level.
 */
package com.melrara.browser.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.system.WifiStateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.browser.util.RomUtils;

public class DefaultBrowserHelper {
    /**
     * Last result of getDefaultBrowserPackage. It is the empty string when no default was found,
     * and null until that method has run.
     */
    public static String defaultBrowserPackage;
    /**
     * Fixed-size list from Arrays.asList, matched case-sensitively against the ROM name.
     */
    public static List<String> specialVendors = Arrays.asList("VIVO", "OPPO");

    /**
     * 打开当前默认浏览器的应用详情页
     */
    public static void openAppSettings(Context context) {
        // Opens the system details page for the package last stored by getDefaultBrowserPackage,
        // which is not necessarily this app.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", DefaultBrowserHelper.defaultBrowserPackage, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getDefaultBrowserPackage(Context context) {
        defaultBrowserPackage = "";
         // Only the first entry is used. With one resolver it is that app; otherwise it is the
         // first app holding a preferred web filter. An empty list leaves the empty string.
         for (ResolveInfo resolveInfo : queryBrowsers(context)) {
            defaultBrowserPackage = resolveInfo != null ? resolveInfo.activityInfo.packageName : "";
            break;
         }
         return defaultBrowserPackage;
    }

    public static List<ResolveInfo> queryBrowsers(Context context) {
        List<ResolveInfo> browsers = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("http://www.host.example/setting/error.html#set_default_browser"));
        // Any exception returns whatever browsers were collected so far, possibly none.
        try {
            List<ResolveInfo> list = WifiStateHelper.queryActivities(pm, intent, 0);
            if (null != list) {
                // With several candidates, a package is kept only if one of its preferred-activity
                // filters has BROWSABLE or DEFAULT and an http or https scheme. Two browsers with
                // no default chosen give an empty list.
                if (list.size() > 1) {
                    ArrayList<ComponentName> bestMatchs = new ArrayList<>();
                    ArrayList<IntentFilter> defaultFilters = new ArrayList<>();
                    for (ResolveInfo ri : list) {
                        // Both output lists are reused, so they are cleared before each package
                        // query.
                        defaultFilters.clear();
                        bestMatchs.clear();
                        pm.getPreferredActivities(defaultFilters, bestMatchs, ri.activityInfo.packageName);
                        for (IntentFilter filter : defaultFilters) {
                            if ((filter.hasCategory(Intent.CATEGORY_BROWSABLE) || filter.hasCategory(Intent.CATEGORY_DEFAULT))
                                    && (filter.hasDataScheme("https") || filter.hasDataScheme("http"))) {
                                browsers.add(ri);
                                break;
                            }
                        }
                    }
                } else {
                    // Zero or one resolver is returned as is, without checking preferences.
                    browsers = list;
                }
            }
        } catch (Exception e) {
        }
        return browsers;
    }

    public static Intent createDefaultBrowserIntent() {
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.addCategory(Intent.CATEGORY_BROWSABLE);
        in.addCategory(Intent.CATEGORY_DEFAULT);
        in.setDataAndType(Uri.parse("http://www.host.example/setting/error.html#set_default_browser"), null);
        return in;
    }

    /**
     * 是否为默认浏览器
     * @param context 上下文
     */
    public static boolean isDefaultBrowser(Context context) {
        // Also refreshes defaultBrowserPackage as a side effect.
        return TextUtils.equals(context.getPackageName(), getDefaultBrowserPackage(context));
    }

    /**
     * 根据 ROM 厂商和系统版本判断
     */
    public static boolean needsManualSettings() {
        String vendor = RomUtils.getRomName();
        // && binds tighter than ||, so the result is true for a listed vendor, for a restricted
        // ROM on API 27 or later, or for API below 23 on a non-custom ROM.
        return !TextUtils.isEmpty(vendor) && specialVendors.contains(vendor)
                || RomUtils.isRestrictedRom() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                || (Build.VERSION.SDK_INT < 23 && !RomUtils.isCustomRom());
    }
}

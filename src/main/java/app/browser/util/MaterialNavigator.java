package app.browser.util;

import android.content.Context;
import android.text.TextUtils;

import app.select.MaterialInfo;
import iy.BrowserLauncher;
import stat.StatHelper;

/**
 * Opens a recommended item that is not a plain site (type not 0): type 1 searches its keyword,
 * type 2 opens its URL in the app that handles it, any other type opens its URL in the browser.
 */
public class MaterialNavigator {

    public static void navigate(Context context, MaterialInfo info) {
        if (context == null || info == null) {
            return;
        }
        if (info.type == 1 && !TextUtils.isEmpty(info.keyword)) {
            StatHelper.reportSearch(context, info.keyword, info.relateId, "1", "home");
        } else if (info.type == 2) {
            StatHelper.reportAppClick(context, info.url, info.id, "3");
        } else {
            BrowserLauncher.open(context, info.url);
        }
    }
}

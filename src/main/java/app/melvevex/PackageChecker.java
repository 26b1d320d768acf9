/*
 * Reports whether the running app's package name equals one fixed package name; TextUtils.equals
 * makes a null package name give false rather than throw.
 */
package app.melvevex;

import android.content.Context;
import android.text.TextUtils;

/**
 * 校验此包名是否为规定的目标包名
 *
 */

public class PackageChecker {

    /**
     * 检查是否为目标包名
     *
     * @param context Context
     * @return true,是目标包名；false, 非目标包名
     */
    public static boolean isTargetPackage(Context context) {
        boolean isTarget = TextUtils.equals(context.getPackageName(), "com.zenvirel.accelerator");
        return isTarget;
    }

}

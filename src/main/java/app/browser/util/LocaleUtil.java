/*
 * Chooses the app's display locale and applies it to a Context. getAppLocale maps the setting to
 * English, Simplified Chinese, Traditional Chinese or Indonesian, or derives the locale from the
 * system country when the setting is 0. applyLocale writes that locale into a context's existing
 * resources. wrapContext instead returns a new configuration context and also sets the
 * process-wide default LocaleList.
 */
package app.browser.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 语言工具类
 */
public class LocaleUtil {

    public static Locale getAppLocale() {
        // getLocaleSetting returns 2, so this currently resolves to Simplified Chinese.
        switch (getLocaleSetting()) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            case 4:
                return new Locale("in", "ID");
            case 0:
                // 根据系统语言进行判断
                String country = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Resources.getSystem().getConfiguration().getLocales().get(0).getCountry()
                        : Locale.getDefault().getCountry();
                if ("CN".equals(country)) {
                    return Locale.SIMPLIFIED_CHINESE;
                } else if ("TW".equals(country)) {
                    return Locale.TRADITIONAL_CHINESE;
                } else if ("ID".equals(country)) {
                    return new Locale("in", "ID");
                }
                return Locale.ENGLISH;
            default:
                break;
        }
        return Locale.ENGLISH;
    }

    /**
     * 获取语言设置
     */
    public static int getLocaleSetting() {
        return 2;
    }

    public static void applyLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale targetLocale = getAppLocale();
        config.setLocale(targetLocale);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(config, dm);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context wrapContext(Context context) {
        Resources resources = context.getResources();
        Locale locale = getAppLocale();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }
}

package app.util;

import android.text.TextUtils;

import com.elbebex.taichi.TaiChiApi;

public class TaiChiStringUtil {

    public static boolean isEmptyValue(String key) {
        return "".equals(TaiChiApi.getString(key, ""));
    }

    public static boolean isEmptyWithDefault(String key, String defaultValue) {
        return isValueEqual(key, defaultValue, "");
    }

    public static boolean isValueEqual(String key, String defaultValue, String expectedValue) {
        String value = TaiChiApi.getString(key, defaultValue);
        return TextUtils.equals(expectedValue, value);
    }
}

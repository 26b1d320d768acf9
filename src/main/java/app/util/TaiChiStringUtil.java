/*
 * String checks over TaiChiUtil.getString: whether a key's value, after any default, is empty or
 * equals an expected value.
 */
package app.util;

import android.text.TextUtils;

import app.util.TaiChiUtil;

public class TaiChiStringUtil {

    public static boolean isEmptyValue(String key) {
        return "".equals(TaiChiUtil.getString(key, ""));
    }

    public static boolean isEmptyWithDefault(String key, String defaultValue) {
        return isValueEqual(key, defaultValue, "");
    }

    public static boolean isValueEqual(String key, String defaultValue, String expectedValue) {
        String value = TaiChiUtil.getString(key, defaultValue);
        // TextUtils.equals treats two nulls as equal, so a null value matches a null
        // expectedValue.
        return TextUtils.equals(expectedValue, value);
    }
}

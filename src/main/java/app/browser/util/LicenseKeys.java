/*
 * Builds license key strings by joining each line to its HashUtil hash with an underscore, e.g.
 * line L with hash H gives "L_H". Lines whose hash is empty are skipped, null or empty input
 * yields an empty list, and getLicenseKeys applies this to one fixed line.
 */
package app.browser.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.HashUtil;

import java.util.ArrayList;
import java.util.List;

public class LicenseKeys {

    @NonNull
    public static List<String> buildKeys(String[] lines) {
        List<String> result = new ArrayList<>(4);
        if (lines == null || lines.length <= 0) {
            return result;
        }
        for (String str : lines) {
            StringBuilder builder = new StringBuilder();
            String hash = HashUtil.hash(str);
            if (!TextUtils.isEmpty(hash)) {
                result.add(builder.append(str).append("_").append(hash).toString());
            }
        }
        return result;
    }

    public static List<String> getLicenseKeys() {
        return buildKeys(new String[] {
                "YOUR_LICENSE_KEY_ID"
        });
    }
}

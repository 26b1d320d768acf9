/*
 * Turns key names into "name_hash" strings using HashUtil, for callers that need a list of
 * suffixed keys.
 */
package app.media;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.HashUtil;

public class KeyListUtils {
    @NonNull
    public static List<String> buildKeyList(String[] keys) {
        List<String> keyList = new ArrayList<>(4);
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                StringBuilder sb = new StringBuilder();
                String hash = HashUtil.computeHash(key);
                if (!TextUtils.isEmpty(hash)) {
                    String fullKey = sb.append(key).append("_").append(hash).toString();
                    keyList.add(fullKey);
                }
            }
        }
        return keyList;
    }

    public static List<String> getDefaultKeys() {
        String[] keyNames = {"V1_LSKEY_117318"};
        return buildKeyList(keyNames);
    }
}

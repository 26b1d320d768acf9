package r5;

import android.content.Context;

/**
 * Bundled text files; hands on to common.FileUtils.
 */
public class FileUtils {

    public static String readAsset(Context context, String name) {
        return common.FileUtils.readAsset(context, name);
    }
}

package fileutil;

import android.content.Context;

/**
 * Bundled text files; hands on to common.FileUtils.
 */
public class FileUtils {

    public static String readText(Context context, String name) {
        return common.FileUtils.readAsset(context, name);
    }
}

package base;

import android.content.Context;

/**
 * Bundled text files; hands on to common.FileUtils.
 */
public class FileUtils {

    public static String readFileContent(Context context, String name) {
        return common.FileUtils.readAsset(context, name);
    }
}

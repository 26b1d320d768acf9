package toolkit;

import android.content.Context;

/**
 * Bundled text files and file writes; hands on to common.FileUtils.
 */
public class FileUtils {

    public static String readText(Context context, String name) {
        return common.FileUtils.readAsset(context, name);
    }

    public static boolean writeBytes(String path, byte[] bytes) {
        return common.FileUtils.writeBytes(path, bytes);
    }
}

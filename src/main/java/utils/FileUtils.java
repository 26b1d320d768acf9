package utils;

import android.content.Context;

import java.io.File;

/**
 * File copies and bundled text files; hands on to common.FileUtils.
 */
public class FileUtils {

    public static boolean copyFile(File source, File target) {
        return common.FileUtils.copy(source, target);
    }

    public static String readAssetText(Context context, String name) {
        return common.FileUtils.readAsset(context, name);
    }
}

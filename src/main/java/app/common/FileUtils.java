package app.common;

import java.io.File;

/**
 * File copies; hands on to common.FileUtils.
 */
public class FileUtils {

    public static boolean copyFile(File source, File target) {
        return common.FileUtils.copy(source, target);
    }
}

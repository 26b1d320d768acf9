package core;

import android.text.TextUtils;

import java.io.File;

/**
 * Whether a file or directory exists at a path.
 */
public class FileChecker {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}

/*
 * Makes sure a directory path exists, creating any missing parents, and reports whether it does.
 */
package app.download;

import java.io.File;

public class DirectoryUtils {
    public static boolean ensureDirectory(String directory) {
        if (directory == null) {
            return false;
        }
        File dir = new File(directory);
        // Returns true when anything exists at the path, even a plain file.
        if (dir.exists()) {
            return true;
        }
        return dir.mkdirs();
    }
}

package y30;

import java.io.File;

/**
 * The watermark camera's files under the name y30.BitmapSaver; util.BitmapSaver holds them.
 */
public class BitmapSaver extends util.BitmapSaver {

    public static File getFile(String path) {
        return new File(path);
    }

    /** The album folder, created if missing. */
    public static String getSaveDir() {
        String dir = getSavePath();
        createDir(dir);
        return dir;
    }
}

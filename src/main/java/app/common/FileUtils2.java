package app.common;

/**
 * File reads; hands on to util.FileUtils2.
 */
public class FileUtils2 {

    public static byte[] readBytes(String path) {
        return util.FileUtils2.readBytes(path);
    }
}

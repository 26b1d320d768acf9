package storage;

/**
 * Folders; hands on to util.FileUtils2.
 */
public class FileUtils2 {

    public static boolean createDirectory(String path) {
        return util.FileUtils2.createDirectory(path);
    }
}

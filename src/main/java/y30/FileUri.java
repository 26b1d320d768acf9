package y30;

/**
 * Date text; hands on to core.FileUri.
 */
public class FileUri {

    public static String formatDate(long time) {
        return core.FileUri.formatDate(time);
    }
}

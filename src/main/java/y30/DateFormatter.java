package y30;

/**
 * Date text; hands on to core.FileUri.
 */
public class DateFormatter {

    public static String formatDate(long time) {
        return core.FileUri.formatDate(time);
    }
}

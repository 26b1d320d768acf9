package number;

/**
 * Numbers from text; hands on to util.ViewUtils.
 */
public class NumberUtils {

    public static int parseIntOrDefault(String text, int defaultValue) {
        return util.ViewUtils.parseInt(text, defaultValue);
    }
}

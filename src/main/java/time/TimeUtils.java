package time;

/**
 * Times as the shop-ad requests carry them: seconds since 1970.
 */
public class TimeUtils {

    public static long toTimestamp(long millis) {
        return millis / 1000L;
    }
}

package y30;

/**
 * Date text; hands on to core.SettingsSwitches.
 */
public class DateFormatter {

    public static String formatDate(long time) {
        return core.SettingsSwitches.formatDate(time);
    }
}

package bluefay.app;

/**
 * The tab host under the short name that some callers check for (e.g. a download page shown as a
 * tab of the main screen).
 */
public class o_2 extends TabHostActivity {
}

package bluefay.app;

/**
 * The base of the main screen: the tab host (see TabHostActivity).
 */
public class BasePreferenceActivity extends TabHostActivity {
}

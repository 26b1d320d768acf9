package bluefay.app;

/**
 * A screen that shows one fragment below the action top bar.
 */
public class FragmentHostActivity extends FragmentActivity {
}

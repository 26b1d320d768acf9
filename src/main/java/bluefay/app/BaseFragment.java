package bluefay.app;

/**
 * The base of the app's framework (android.app) fragments, with the members of Fragment.
 */
public class BaseFragment extends Fragment {
}

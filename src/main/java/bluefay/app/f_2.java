package bluefay.app;

import android.os.Bundle;
import android.view.View;

/**
 * A fragment screen under the short names that its subclasses call: M0 sets up the container,
 * I0 adds a fragment, K0 is the action top bar, P0 colours the status bar.
 */
public class f_2 extends FragmentActivity {

    public void M0() {
        setupContainer();
    }

    public void I0(String name, Bundle args, boolean addToBackStack) {
        addFragment(name, args, addToBackStack);
    }

    public View K0() {
        return getActionTopBar();
    }

    public void P0(int colorResId, boolean light) {
        setStatusBarColor(colorResId, light);
    }
}

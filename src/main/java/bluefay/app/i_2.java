package bluefay.app;

import android.os.Bundle;

/**
 * A fragment screen under the short name that its subclass calls: J0 adds a fragment.
 */
public class i_2 extends FragmentActivity {

    public void J0(String name, Bundle args, boolean addToBackStack) {
        addFragment(name, args, addToBackStack);
    }
}

package bluefay.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bluefay.framework.R;

/**
 * A screen that hosts fragments named by class name, support-library fragments and framework
 * (android.app) fragments alike. An intent extra "fragment" names one to show at start; its extras
 * are the fragment's arguments.
 */
public class FragmentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("fragment")) {
            setupContainer();
            // After a re-creation the fragment managers restore the fragment themselves.
            if (savedInstanceState == null) {
                addFragment(intent.getStringExtra("fragment"), intent.getExtras(), false);
            }
        }
    }

    /**
     * Sets the framework's frame (action top bar and fragment container) as the content.
     */
    public void setupContainer() {
        initTitleBar();
    }

    /**
     * Creates the fragment of the named class with the arguments and adds it to the fragment
     * container: the frame's, or one with that id in the screen's own layout, or else the window
     * content. With addToBackStack, Back removes it again.
     */
    public void addFragment(String name, Bundle args, boolean addToBackStack) {
        int containerId;
        if (findViewById(R.id.fragment_container_bluefay) != null) {
            containerId = R.id.fragment_container_bluefay;
        } else if (hasOwnContent()) {
            containerId = android.R.id.content;
        } else {
            setupContainer();
            containerId = R.id.fragment_container_bluefay;
        }
        Object fragment = newFragment(this, name, args);
        if (fragment instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(containerId, (android.support.v4.app.Fragment) fragment, name);
            if (addToBackStack) {
                ft.addToBackStack(name);
            }
            ft.commitAllowingStateLoss();
        } else {
            android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(containerId, (android.app.Fragment) fragment, name);
            if (addToBackStack) {
                ft.addToBackStack(name);
            }
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * A new fragment of the named class, a support-library or a framework fragment, with the
     * arguments.
     */
    static Object newFragment(Context context, String name, Bundle args) {
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no fragment class " + name, e);
        }
        if (android.support.v4.app.Fragment.class.isAssignableFrom(cls)) {
            return android.support.v4.app.Fragment.instantiate(context, name, args);
        }
        if (android.app.Fragment.class.isAssignableFrom(cls)) {
            return android.app.Fragment.instantiate(context, name, args);
        }
        throw new IllegalArgumentException(name + " is not a fragment");
    }
}

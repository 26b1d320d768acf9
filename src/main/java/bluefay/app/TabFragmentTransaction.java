package bluefay.app;

/**
 * The fragment changes of one tab change in TabHostActivity: the tab callbacks add, show and hide
 * the tabs' fragments through it, and the host commits it once they return. It holds a transaction
 * for support-library fragments and one for framework fragments, begun when first needed.
 */
public class TabFragmentTransaction {

    private final TabHostActivity mHost;
    private android.support.v4.app.FragmentTransaction mSupport;
    private android.app.FragmentTransaction mFramework;

    TabFragmentTransaction(TabHostActivity host) {
        mHost = host;
    }

    void add(int containerId, Object fragment, String tag) {
        if (fragment instanceof android.support.v4.app.Fragment) {
            support().add(containerId, (android.support.v4.app.Fragment) fragment, tag);
        } else {
            framework().add(containerId, (android.app.Fragment) fragment, tag);
        }
    }

    void show(Object fragment) {
        if (fragment instanceof android.support.v4.app.Fragment) {
            support().show((android.support.v4.app.Fragment) fragment);
        } else {
            framework().show((android.app.Fragment) fragment);
        }
    }

    void hide(Object fragment) {
        if (fragment instanceof android.support.v4.app.Fragment) {
            support().hide((android.support.v4.app.Fragment) fragment);
        } else {
            framework().hide((android.app.Fragment) fragment);
        }
    }

    void remove(Object fragment) {
        if (fragment instanceof android.support.v4.app.Fragment) {
            support().remove((android.support.v4.app.Fragment) fragment);
        } else {
            framework().remove((android.app.Fragment) fragment);
        }
    }

    /** Commits the changes and runs them at once, so the fragments exist when this returns. */
    void commit() {
        if (mSupport != null) {
            mSupport.commitAllowingStateLoss();
            mHost.getSupportFragmentManager().executePendingTransactions();
            mSupport = null;
        }
        if (mFramework != null) {
            mFramework.commitAllowingStateLoss();
            mHost.getFragmentManager().executePendingTransactions();
            mFramework = null;
        }
    }

    private android.support.v4.app.FragmentTransaction support() {
        if (mSupport == null) {
            mSupport = mHost.getSupportFragmentManager().beginTransaction();
        }
        return mSupport;
    }

    private android.app.FragmentTransaction framework() {
        if (mFramework == null) {
            mFramework = mHost.getFragmentManager().beginTransaction();
        }
        return mFramework;
    }
}

package bluefay.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A support-library fragment of the app's screens. mContext is the host from attach on.
 */
public class V4Fragment extends android.support.v4.app.Fragment {

    protected Context mContext;

    private boolean mDestroyed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
    }

    /** True once the fragment is destroyed, detached or being removed, or has no host. */
    public boolean isFragmentDestroyed() {
        return mDestroyed || isRemoving() || isDetached() || getActivity() == null;
    }

    /** The fragment's view; it throws before onCreateView returned one or after it is gone. */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /** Goes back as the host's Back key does. */
    public void handleBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}

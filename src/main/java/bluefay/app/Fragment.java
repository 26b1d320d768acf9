package bluefay.app;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;

/**
 * A framework (android.app) fragment of the app's screens. mContext is the host from attach on.
 */
public class Fragment extends android.app.Fragment {

    /** The panel of the host's action top bar, for createPanel. */
    public static final int WINDOWS_PANEL_ACTION_TOP_BAR = 1;

    protected Context mContext;

    /** Before API 23 only this form is called. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /** Shows the title in the host's action top bar. */
    public void setTitle(CharSequence title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /**
     * Shows the menu in the host's panel of that type; a tap on an item goes to
     * onOptionsItemSelected.
     */
    public void createPanel(int panelType, Menu menu) {
        Activity activity = getActivity();
        if (panelType == WINDOWS_PANEL_ACTION_TOP_BAR && activity instanceof BaseActivity) {
            ((BaseActivity) activity).setActionTopBarMenu(menu, this::onOptionsItemSelected);
        }
    }

    /** True when the fragment is being removed or its host is gone or finishing. */
    public boolean isFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || isRemoving();
    }

    /** Closes the host screen. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

package tabcontrol;

import android.app.Activity;

import bluefay.app.TabHostActivity;

/**
 * The main screen's tab switching: back from any tab but the first goes to the first tab.
 */
public class TabController {
    private int position;

    public void tabSelect(Activity activity, int position) {
        this.position = position;
    }

    /** True when the back press was taken (the first tab was selected). */
    public boolean handleBackEvent(Activity activity) {
        if (position > 0 && activity instanceof TabHostActivity) {
            ((TabHostActivity) activity).selectTab(0);
            return true;
        }
        return false;
    }
}

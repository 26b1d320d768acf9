package tabcontrol;

import android.app.Activity;

import api.IBenefitSurprise;

import bluefay.app.TabHostActivity;

import org.koin.java.KoinJavaComponent;

/**
 * The main screen's tab switching: back from any tab but the first goes to the first tab.
 */
public class TabController {
    private int position;

    public void tabSelect(Activity activity, int position) {
        this.position = position;
        IBenefitSurprise surprise = surprise();
        if (surprise != null) {
            surprise.tabSelect(activity, position);
        }
    }

    /** The benefit surprise overlay's hook (Koin surpriseModule), when it is there. */
    private static IBenefitSurprise surprise() {
        try {
            return KoinJavaComponent.getOrNull(IBenefitSurprise.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the back press was taken (the first tab was selected). */
    public boolean handleBackEvent(Activity activity) {
        IBenefitSurprise surprise = surprise();
        if (surprise != null && surprise.handleBackEvent(activity)) {
            return true;
        }
        if (position > 0 && activity instanceof TabHostActivity) {
            ((TabHostActivity) activity).selectTab(0);
            return true;
        }
        return false;
    }
}

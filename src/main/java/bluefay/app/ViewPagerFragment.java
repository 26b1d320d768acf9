package bluefay.app;

import android.content.Context;
import android.os.Bundle;

/**
 * A support-library fragment shown as a page or tab that is selected and unselected by its host.
 */
public class ViewPagerFragment extends V4Fragment implements FragmentSelectionListener {

    @Override
    public void onSelected(Context context, Bundle bundle) {
    }

    @Override
    public void onReSelected(Context context, Bundle bundle) {
    }

    @Override
    public void onUnSelected(Context context, Bundle bundle) {
        onUnSelected(context);
    }

    public void onUnSelected(Context context) {
    }
}

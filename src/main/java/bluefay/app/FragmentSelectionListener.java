package bluefay.app;

import android.content.Context;
import android.os.Bundle;

/**
 * A fragment shown as a tab of TabHostActivity: it hears when its tab is selected, selected again,
 * or left for another one. The bundle holds the selection's extras (e.g. "source").
 */
public interface FragmentSelectionListener {

    void onSelected(Context context, Bundle bundle);

    void onReSelected(Context context, Bundle bundle);

    void onUnSelected(Context context, Bundle bundle);
}

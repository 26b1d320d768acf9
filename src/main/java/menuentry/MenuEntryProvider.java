package menuentry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A service (found through service.ServiceRegistry) that fills a menu entry card of the settings
 * pages with its own view.
 */
public interface MenuEntryProvider {
    boolean isEnabled();

    View createView(Context context, ViewGroup parent);
}

package listutil;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Scrolls a list until the target item stands at its start.
 */
public class ItemSmoothScroller extends LinearSmoothScroller {

    public ItemSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}

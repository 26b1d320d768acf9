/*
 * Widens a view's touch target by giving its parent a TouchDelegate that covers the view's bounds
 * grown on every side.
 */
package app.util4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaUtils {
    public static void expandTouchArea(final View view) {
        final Context context = view.getContext();
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // 20 dp in pixels, rounded: density 2.0 gives 40.5, truncated to 40.
        final int dist = (int) (metrics.density * 20 + 0.5f);
        expandTouchAreaBy(view, dist);
    }

    public static void expandTouchAreaBy(final View view, final int dist) {
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after layout, when bounds are known. The parent holds one
        // delegate, so a later call for a sibling replaces this one.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= dist;
                bounds.bottom += dist;
                bounds.left -= dist;
                bounds.right += dist;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                parent.setTouchDelegate(touchDelegate);
            }
        });
    }
}

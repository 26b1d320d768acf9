package drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import dm.Draggable;

/**
 * Detects a downward drag of one view: once a touch moves down further than the touch slop (and
 * more down than sideways) while the view allows dragging, the view follows the finger and the
 * listener hears the drag's share of the view height (0 to 1). Released past a fifth of the height
 * the drag ends; released earlier the view goes back.
 */
public class DragDetector {

    private static final float END_FRACTION = 0.2f;

    private final View view;
    private final int touchSlop;
    private OnViewDragListener listener;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragDetector(View view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        this.listener = listener;
    }

    /** Whether the event belongs to a drag (the view's own handling is then skipped). */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && event.getPointerCount() == 1 && dy > touchSlop && dy > Math.abs(dx)
                        && (!(view instanceof Draggable) || ((Draggable) view).isDragEnabled())) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragStart();
                    }
                }
                if (dragging) {
                    view.setTranslationY(Math.max(0, dy));
                    if (listener != null) {
                        listener.onDrag(fraction(dy));
                    }
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (fraction(event.getRawY() - downY) > END_FRACTION && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onDragEnd();
                    }
                } else {
                    view.setTranslationY(0);
                    if (listener != null) {
                        listener.onDrag(0);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    private float fraction(float dy) {
        int height = view.getHeight();
        if (height <= 0 || dy <= 0) {
            return 0;
        }
        return Math.min(1f, dy / height);
    }

    public interface OnViewDragListener {
        void onDragStart();

        void onDrag(float dy);

        void onDragEnd();
    }
}

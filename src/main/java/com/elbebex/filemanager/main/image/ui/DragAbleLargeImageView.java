/*
 * Puts a drag detector in front of the LargeImageView's own touch handling so a drag on the
 * picture is reported to a listener instead of reaching the viewer. isDragEnabled tells whether
 * the image is in a state where a drag may start.
 */
package com.elbebex.filemanager.main.image.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elbebex.fmphotoviewer.LargeImageView;

import dm.Draggable;
import drag.DragDetector;

public class DragAbleLargeImageView extends LargeImageView implements Draggable {
    public final DragDetector dragDetector = new DragDetector(this);

    public DragAbleLargeImageView(Context context) {
        this(context, null);
    }

    public DragAbleLargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragAbleLargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean isDragEnabled() {
        // A drag is only possible while the image is not zoomed in past 1 and is not scrolled
        // vertically.
        return getScale() <= 1 && getScrollY() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A consumed event stops here, so the image viewer never sees the touches that belong to a
        // drag.
        if (dragDetector.onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }

    public void setOnViewDragListener(DragDetector.OnViewDragListener listener) {
        dragDetector.setOnViewDragListener(listener);
    }

}

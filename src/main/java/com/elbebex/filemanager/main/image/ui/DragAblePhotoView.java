/*
 * Gives ScaleImageView a drag detector that sees each touch first; only events the detector
 * declines reach ScaleImageView's gesture handling.
 */
package com.elbebex.filemanager.main.image.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import dm.Draggable;
import drag.DragDetector;

public class DragAblePhotoView extends ScaleImageView implements Draggable {
    public final DragDetector dragDetector = new DragDetector(this);
    public float scale2 = 1.0f;

    public DragAblePhotoView(Context context) {
        this(context, null);
    }

    public DragAblePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragAblePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isDragEnabled() {
        // getScale returns the plain value stored by ScaleImageView.setScale, so drags stay
        // possible until a caller records a zoom above 1.
        return getScale() <= 1 && getScrollY() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragDetector.onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }

    public void setOnViewDragListener(DragDetector.OnViewDragListener listener) {
        dragDetector.setOnViewDragListener(listener);
    }

}

/*
 * An image view whose touch handling runs entirely through a GestureDetector: a confirmed single
 * tap calls the stored click listener and a long press calls the stored long-click listener, each
 * only while the view is enabled and clickable or long-clickable. scale is a plain stored value;
 * nothing here draws or zooms with it, and the double-click listener is only stored and returned.
 */
package com.elbebex.filemanager.main.image.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ScaleImageView extends AppCompatImageView {

    public OnDoubleClickListener doubleClickListener;

    /**
     * Set only through setScale; DragAblePhotoView reads it through getScale to decide whether a
     * drag may start.
     */
    public float scale;

    public View.OnLongClickListener longClickListener;

    public View.OnClickListener clickListener;
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isEnabled()) {
                return false;
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (!isEnabled()) {
                return;
            }
            if (longClickListener != null && isLongClickable()) {
                longClickListener.onLongClick(ScaleImageView.this);
            }
        }

        // Using the confirmed tap delays the click until the detector has ruled out a double tap,
        // so a double tap never also fires a click.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isEnabled()) {
                return false;
            }
            if (clickListener != null && isClickable()) {
                clickListener.onClick(ScaleImageView.this);
            }
            return true;
        }

        // These return values feed GestureDetector.onTouchEvent, whose result onTouchEvent below
        // ignores, so they do not decide whether this view keeps receiving the gesture.
        @Override
        public boolean onDown(MotionEvent e) {
            if (!isEnabled()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isEnabled()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!isEnabled()) {
                return false;
            }
            return true;
        }
    };
    public final GestureDetector gestureDetector;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setWillNotDraw(false); //Make sure OnDraw is called
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returning true claims every gesture, even when disabled, and skips
        // super.onTouchEvent, so View's built-in click handling never runs; listeners are reached
        // only through the gesture callbacks.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public OnDoubleClickListener getOnDoubleClickListener() {
        return this.doubleClickListener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The super call also marks the view long-clickable, which onLongPress checks before
        // calling the stored copy; setOnClickListener below does the same for clickable.
        super.setOnLongClickListener(l);
        this.longClickListener = l;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    public interface OnDoubleClickListener {
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

}

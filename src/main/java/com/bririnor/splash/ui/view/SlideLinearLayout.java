/*
 * A LinearLayout that reports a downward swipe to a listener when the finger lifts or the gesture
 * is cancelled. It records where the touch went down and, at the end, fires if the finger moved
 * down more than 8 dp and more than it moved right.
 */
package com.bririnor.splash.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import display.DisplayUtils;

public class SlideLinearLayout extends LinearLayout {

    public OnTouchValidListener touchValidListener;
    /**
     * Minimum downward travel in pixels, 8 dp converted for the screen density.
     */
    public int threshold;
    public int startX;
    public int startY;

    public SlideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThreshold(context);
    }

    public SlideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThreshold(context);
    }

    public final void initThreshold(Context context) {
        threshold = DisplayUtils.dip2px(context, 8f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: with a 16 px threshold, a gesture from (100,100) to (130,150) has dy 50
                // > 16 and dx 30 < 50, so it fires; dx is signed, so any leftward move passes the
                // second test.
                if (event.getY() - startY > threshold && event.getY() - startY > event.getX() - startX) {
                    if (touchValidListener != null) {
                        touchValidListener.onTouchValid();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the later move and up
        // events coming to this view.
        return true;
    }

    public void setOnTouchValidListener(OnTouchValidListener touchValidListener) {
        this.touchValidListener = touchValidListener;
    }

    public interface OnTouchValidListener {
        void onTouchValid();
    }

}

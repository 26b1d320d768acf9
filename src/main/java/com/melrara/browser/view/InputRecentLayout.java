/*
 * A linear layout that tells a listener whenever a touch begins anywhere inside it, before any
 * child sees that event, and then dispatches the event as usual.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InputRecentLayout extends LinearLayout {

    public DispatchTouchListener touchListener;

    public interface DispatchTouchListener {
        void onTouchDown();
    }

    public InputRecentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) {
                // Runs before super, so it fires even if a child later consumes the touch.
                touchListener.onTouchDown();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDispatchTouchEventListener(DispatchTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}

/*
 * Works as a ViewPager whose swiping can be switched off. With scrollable false it neither
 * intercepts nor handles touches, so child views still get them, and an IllegalArgumentException
 * thrown while intercepting is swallowed.
 */
package com.elbebex.filemanager.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义ViewPager
 */
public class CustomScrollViewPager extends ViewPager {

    public boolean scrollable = true;

    public CustomScrollViewPager(Context context) {
        this(context, null);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setScrollable(boolean enable) {
        scrollable = enable;
    }
}

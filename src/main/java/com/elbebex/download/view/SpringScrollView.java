/*
 * Scroll view that lets its single content child be dragged past the top or bottom edge and
 * springs it back on release. onLayout records the child's bounds. dispatchTouchEvent checks on
 * touch-down whether the scroll is at an edge and, while the drag keeps going outward, lays the
 * child out shifted by half the finger distance. resetPosition moves it back to the recorded
 * bounds. Every event inside the view still reaches the superclass for normal scrolling.
 */
package com.elbebex.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.elbebex.tools.filemanager.R;

public class SpringScrollView extends ScrollView {
    /**
     * Child bounds from the last layout pass; every drag offset and every reset is measured
     * against them.
     */
    public Rect originalBounds = new Rect();
    public View contentView = null;
    public float touchStartY;
    public boolean atTop = false;
    public boolean atBottom = false;
    /**
     * Set once the child has been shifted, so resetPosition does nothing when no overscroll
     * happened.
     */
    public boolean moved = false;

    public SpringScrollView(Context context) {
        super(context);
    }

    /**
     * 复位的动画
     */
    public final void resetPosition() {
        if (!moved) {
            return;
        }
        // The animation runs from the displaced top toward the recorded top over 300 ms, while the
        // layout call below restores the real position at once.
        TranslateAnimation tranAnim = new TranslateAnimation(0, 0, contentView
                .getTop(), originalBounds.top);
        tranAnim.setDuration(300);
        contentView.startAnimation(tranAnim);
        contentView.layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);
        atTop = false;
        atBottom = false;
        moved = false;
    }

    public void initBackground(Context context, AttributeSet attrs) {
        TypedArray attributeResolver = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.background
        });
        Drawable background = attributeResolver.getDrawable(0);
        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundColor(attributeResolver.getColor(0, getResources().getColor(R.color.setting_bg_color)));
        }
        attributeResolver.recycle();
    }

    public final boolean isAtTop() {
        // True when scrolled to 0 or when the content ends above the viewport bottom. With 500 px
        // of content in an 800 px view, both edge checks hold, so drags in either direction
        // overscroll.
        return (getScrollY() == 0 || contentView.getHeight() < getScrollY()
                + getHeight());
    }

    public final boolean isAtBottom() {
        return (contentView.getHeight() <= getScrollY() + getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        // Touches at or beyond the top or bottom border are consumed without reaching the
        // superclass, and any overscroll snaps back first.
        boolean res = (ev.getY() >= getHeight() || ev.getY() <= 0);
        if (res) {
            if (moved) {
                resetPosition();
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                resetPosition();
                break;
            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!atTop && !atBottom) {
                    // While not at an edge, the start point keeps following the finger, so once an
                    // edge is reached the offset counts only from there.
                    touchStartY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                } else {
                    int offset = (int) (ev.getY() - touchStartY);
                    boolean direction = (atTop && offset > 0)
                            || (atBottom && offset < 0);
                    if (direction) {
                        // Halving gives the resistance: an 80 px pull from the top moves the child
                        // 40 px.
                        offset = (int) (0.5f * offset);
                        contentView.layout(originalBounds.left,
                                originalBounds.top + offset,
                                originalBounds.right,
                                originalBounds.bottom + offset);
                        moved = true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child is moved; without a child, contentView stays null and touches
            // pass straight through.
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(arg0);
        } catch (IllegalArgumentException e) {
            // the framework may throw on invalid pointer indexes; treat as not intercepted
        }
        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        originalBounds.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // the framework may throw on invalid pointer indexes; treat as not handled
        }
        return result;
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(context, attrs);
    }
}

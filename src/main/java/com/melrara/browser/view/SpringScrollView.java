/*
 * Wraps a single child in a scroll view that can be dragged past its top or bottom edge and
 * springs back on release. onLayout records the child's bounds in originalRect. dispatchTouchEvent
 * tracks each gesture and, while the child sits at an edge, shifts it by half the finger travel.
 * resetPosition animates it back and restores those bounds. contentView is taken from the first
 * inflated child, and until it is set every touch passes straight to the ScrollView.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.melrara.browser.R;

public class SpringScrollView extends ScrollView {

    /**
     * First child, set in onFinishInflate; while null, dispatchTouchEvent and onLayout skip all
     * spring handling.
     */
    public View contentView;
    /**
     * Child bounds from the last layout pass; every pull is offset from these and resetPosition
     * returns to them.
     */
    public Rect originalRect = new Rect();
    /**
     * Y position the current pull is measured from; moved along with the finger while no edge has
     * been reached.
     */
    public float touchStartY;
    /**
     * isAtTop and isAtBottom say which edge the current gesture may pull from.
     */
    public boolean isAtTop = false;
    public boolean isAtBottom = false;
    /**
     * Set once a move has actually shifted the child; resetPosition does nothing while it is
     * false.
     */
    public boolean isPulled = false;

    public SpringScrollView(Context context) {
        super(context);
    }

    /**
     * Only this constructor applies the background attribute.
     */
    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void resetPosition() {
        if (!isPulled) {
            return;
        }
        // Starts a 300 ms translation from the child's shifted top toward its recorded top, then
        // lays it back out at the recorded bounds and clears all three flags.
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        animation.setDuration(300);
        contentView.startAnimation(animation);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        isAtTop = false;
        isAtBottom = false;
        isPulled = false;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // Reads only android:background; a drawable wins, otherwise a colour is used, falling back
        // to setting_bg_color when the attribute is absent.
        TypedArray arr = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.background});
        Drawable drawable = arr.getDrawable(0);
        if (drawable != null) {
            setBackground(drawable);
        } else {
            int color = arr.getColor(0, getResources().getColor(R.color.setting_bg_color));
            setBackgroundColor(color);
        }
        arr.recycle();
    }

    public final boolean canPullDown() {
        // Pulling down is allowed when scrollY is 0, or when the child's height is less than the
        // view height plus scrollY.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    public final boolean canPullUp() {
        // At the bottom when the visible window reaches the child's end, e.g. child 1000, view 600
        // and scrollY 400 give 1000 <= 1000, true.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.dispatchTouchEvent(event);
        }
        // touch is outside the view bounds
        boolean intercept = (event.getY() >= getHeight() || event.getY() <= 0);
        // A touch at or beyond the top or bottom edge is consumed here, never reaches the
        // ScrollView, and releases any active pull.
        if (intercept) {
            if (isPulled) {
                resetPosition();
            }
            return true;
        }
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge state is captured at finger down so the same gesture can pull from that
                // edge.
                isAtTop = canPullDown();
                isAtBottom = canPullUp();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAtTop || isAtBottom) {
                    // Half the finger travel moves the child: dragging down 80 px at the top gives
                    // delta 80 and offset 40; moving in the wrong direction for the edge shifts
                    // nothing.
                    int delta = (int) (event.getY() - touchStartY);
                    boolean canPull = (isAtTop && delta > 0) || (isAtBottom && delta < 0);
                    if (canPull) {
                        int offset = (int) (delta * 0.5f);
                        contentView.layout(originalRect.left, originalRect.top + offset,
                                originalRect.right, originalRect.bottom + offset);
                        isPulled = true;
                    }
                } else {
                    // No edge yet: the start point follows the finger and the edges are rechecked,
                    // so a scroll that reaches an edge mid-gesture starts its pull from that
                    // point.
                    touchStartY = event.getY();
                    isAtTop = canPullDown();
                    isAtBottom = canPullUp();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel springs back any pull.
                resetPosition();
                break;
        }
        // Every touch inside the bounds still reaches ScrollView, so normal scrolling continues
        // alongside the pull.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept;
        try {
            // An IllegalArgumentException from the superclass is swallowed and treated as not
            // intercepting.
            intercept = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            intercept = false;
        }
        return intercept;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        // Taken after super lays the child out, so the rect holds the child's position from this
        // layout pass.
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res;
        try {
            // Same guard: an IllegalArgumentException reports the event as unhandled.
            res = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            res = false;
        }
        return res;
    }
}

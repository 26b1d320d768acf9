/*
 * A ScrollView that lets its first child be dragged past the top or bottom edge by half the finger
 * distance, then slides it back on release. onLayout records the child's resting bounds.
 * dispatchTouchEvent records the edge state and start point on press, shifts the child by
 * re-laying it out on move, and calls resetPosition on release or cancel. isPulling tracks whether
 * the child is currently shifted. contentView is set only in onFinishInflate, so without an
 * inflated child every event goes to the plain ScrollView.
 */
package com.melrara.browser.widget;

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

    public View contentView;

    /**
     * The child's resting bounds, which both the drag offset and the reset are measured against.
     */
    public Rect contentRect = new Rect();

    public boolean atTop = false;
    public boolean atBottom = false;

    /**
     * The Y position the drag offset is measured from. It is reset on every move while not at an
     * edge.
     */
    public float touchStartY;

    /**
     * True while the child is laid out away from contentRect. resetPosition does nothing unless
     * this is set.
     */
    public boolean isPulling = false;

    public SpringScrollView(Context context) {
        super(context);
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 設置ScrollView的背景色
        initBackground(context, attrs);
    }

    /**
     * With an android:background attribute, getDrawable returns it (a colour gives a
     * ColorDrawable), so the colour branch runs only when no background was given and applies
     * setting_bg_color. The one-argument constructor skips this step.
     */
    public void initBackground(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.background});
        Drawable background = a.getDrawable(0);
        if (background != null) {
            setBackground(background);
        } else {
            int color = a.getColor(0, getResources().getColor(R.color.setting_bg_color));
            setBackgroundColor(color);
        }
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 每當佈局完成，都把 ScrollView 的初始位置記錄一下，以便釋放的時候回到初始位置
        if (contentView == null) {
            return;
        }
        contentRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null)
            return super.dispatchTouchEvent(ev);
        // 當手指觸碰到最上或者最下是不應該響應 View 的滑動，而應該復位
        if (ev.getY() >= getHeight() || ev.getY() <= 0) {
            // Events outside the view's height are consumed without reaching ScrollView, and any
            // pull in progress is undone.
            if (isPulling) {
                resetPosition();
            }
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetPosition();
                break;
            case MotionEvent.ACTION_DOWN:
                // The edge state is captured at the press, so a pull can start right away when the
                // touch begins at an edge.
                atTop = isAtTop();
                atBottom = isAtBottom();
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 不是移到最上（或者最下）是不應該有下拉效果的，也就無法觸發回彈
                if (!atTop && !atBottom) {
                    // 不是邊界的時候要把當前位置設為touchStartY，否則會突兀的頁面一滑倒頂部或底部就直接被
                    // 拉出一段距離，因為滑動的時候Y軸是縱座標不為0，所以要把當前手指所在位置設為初始位置
                    touchStartY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    break;
                }
                // 滑動的時候獲得實際是移動距離
                int touchOffset = (int) (ev.getY() - touchStartY);
                // A drag in the opposite direction, for example upward while at the top, leaves
                // the child in place so normal scrolling takes over. Example: at the top, a finger
                // moved 121px down gives an offset of 121; *= 0.5f stores int 60, so the child is
                // laid out 60px below its resting top.
                if ((atTop && touchOffset > 0) || (atBottom && touchOffset < 0)) {
                    touchOffset *= 0.5f;
                    // 對View作平移
                    contentView.layout(contentRect.left, contentRect.top + touchOffset,
                            contentRect.right, contentRect.bottom + touchOffset);
                    isPulling = true;
                }
                break;
            default:
                break;
        }
        // Every event inside the bounds still reaches ScrollView, including moves that shifted the
        // child.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from ScrollView is swallowed, and the event is reported as
        // not intercepted instead of being thrown.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * The child's layout snaps back at once, and the animation only moves the drawing. With a
     * resting top of 0 and a pulled top of 60, it draws the child from +60 down to 0 over 300ms.
     */
    public final void resetPosition() {
        if (!isPulling) {
            return;
        }
        // 開啟移位動畫
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                contentView.getTop(), contentRect.top);
        animation.setDuration(300);
        contentView.startAnimation(animation);
        // 設置迴歸正位
        contentView.layout(contentRect.left, contentRect.top, contentRect.right,
                contentRect.bottom);
        // The edge flags are cleared so the next press evaluates the position again.
        atTop = false;
        atBottom = false;
        isPulling = false;
    }

    public final boolean isAtTop() {
        // 判斷是不是處於頂部
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    public final boolean isAtBottom() {
        // 判斷是不是處於底部
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}

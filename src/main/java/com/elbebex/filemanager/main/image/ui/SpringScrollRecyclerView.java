/*
 * A RecyclerView whose header is hidden above the list by a negative top margin equal to its
 * height and can be pulled down with an elastic feel, springing back on release. The first layout
 * hides the header; touch handling, active only while the header is the first child, moves it by a
 * third of a downward drag and on up or cancel animates it back through moveHeader. setHeaderView
 * must be called before the first layout, since onLayout reads the header's height.
 */
package com.elbebex.filemanager.main.image.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SpringScrollRecyclerView extends RecyclerView {

    public View headerView;
    public int headerHeight = 0;
    public float downX;
    public float downY;
    public float totalDy;
    public float totalDx;

    public ValueAnimator animator;

    /**
     * 记录是否需要重置头部的位置
     */
    public boolean initialOffsetPending = true;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public SpringScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SpringScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // 仅当第一个子View是头部View时处理下拉回弹
        if (headerView == getChildAt(0)) {
            // getAction is compared without masking, so multi-touch pointer actions match no case
            // and are ignored here.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    float x = e.getX();
                    float y = e.getY();
                    float dx = x - downX;
                    float dy = y - downY;
                    totalDx += dx;
                    totalDy += dy;
                    // Only a header pulled below its hidden position is animated back; the drag
                    // state is then cleared for the next gesture.
                    if (headerView.getTop() > -headerHeight) {
                        animateHeaderTo(headerView.getTop(), -headerHeight);
                    }
                    totalDx = 0;
                    totalDy = 0;
                    downX = 0;
                    downY = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    x = e.getX();
                    y = e.getY();
                    dx = x - downX;
                    dy = y - downY;
                    // downX and downY are zeroed after each release, so zero marks a move with no
                    // recorded start; that branch cancels any running spring and snaps the header
                    // hidden instead of adding to the totals.
                    if (downX > 0 && downY > 0) {
                        totalDx += dx;
                        totalDy += dy;
                        // Only a mostly downward net drag moves the header, by a third of the
                        // distance: with header height 120 and totalDy 90 the top margin becomes
                        // -120 + 30 = -90.
                        if (Math.abs(totalDy) > Math.abs(totalDx) && totalDy > 0) {
                            // Stops following once the header's top is two header heights away
                            // from zero.
                            if (Math.abs(headerView.getTop()) < headerHeight * 2) {
                                moveHeader(-headerHeight + (int) totalDy / 3);
                            }
                        }
                    } else {
                        if (animator != null) animator.cancel();
                        moveHeader(-headerHeight);
                    }
                    // Resetting the start point on each move makes dx and dy per-event steps that
                    // are summed into the totals.
                    downX = x;
                    downY = y;
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * Sets both the live top and the top margin so the offset survives the next layout pass; the
     * first call clears initialOffsetPending, so onLayout stops re-hiding the header.
     */
    public final void moveHeader(int value) {
        LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
        if (layoutParams != null) {
            headerView.setTop(value);
            layoutParams.setMargins(layoutParams.leftMargin, value, layoutParams.rightMargin, layoutParams.bottomMargin);
            headerView.setLayoutParams(layoutParams);
            initialOffsetPending = false;
        }
    }

    /** 动画回弹
     *
     * @param start 开始值
     * @param end 结束值
     */
    public final void animateHeaderTo(int start, int end) {
        // Each frame of the 200 ms decelerating animation is passed to moveHeader; the animator is
        // kept in a field so a new drag can cancel it.
        animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator(10));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                moveHeader(value);
            }
        });
        animator.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);

        // On the first layout, reads the header's measured height once if it is still zero and
        // pushes the header fully above the list.
        if (initialOffsetPending) {
            if (headerHeight == 0) headerHeight = headerView.getMeasuredHeight();
            moveHeader(-headerHeight);
        }
    }
}

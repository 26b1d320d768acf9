/*
 * LinearLayoutManager whose smooth scrolls run at a speed set through the public speed field, and
 * whose layout pass catches IndexOutOfBoundsException instead of letting it propagate.
 */
package com.melrara.browser.tab;

import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Milliseconds per density-independent pixel. It is divided by density, so speed 25 on a 2.5
     * density screen gives 10 ms per pixel; larger values scroll slower.
     */
    public float speed;
    /**
     * 重写解决 Rv Adapter刷新时 LinearLayout.manager抛出 IndexOutOfBoundsException 异常问题
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return speed / displayMetrics.density;  //返回滑动一个pixel需要多少毫秒
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the manager so the scroller knows in which direction the
                        // target lies.
                        return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                    }
                };
        // The target must be set before startSmoothScroll starts the scroller.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

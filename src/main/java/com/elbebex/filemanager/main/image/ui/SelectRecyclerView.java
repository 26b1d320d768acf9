/*
 * A RecyclerView that changes the order its children are drawn in so the child holding
 * currentIndex paints over its neighbours where they overlap. It requires a LinearLayoutManager,
 * since the order is worked out from the first visible adapter position.
 */
package com.elbebex.filemanager.main.image.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SelectRecyclerView extends RecyclerView {

    public int currentIndex;

    public SelectRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
    }

    // Draws the current item last so it stays on top of its neighbours
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        // center is the current item's child slot. Example: childCount 5, first 10, currentIndex
        // 12 gives center 2; draw step 4 returns 2 and step 2 returns 4, swapping the current
        // child with the last one drawn.
        int center = currentIndex - first;
        // A current item before the first visible one leaves the default order.
        if (center < 0) return i;
        if (i == childCount - 1) {
            if (center > i) i = childCount - 1;
            else i = center;
        } else if (i == center) {
            i = childCount - 1;
        }
        return i;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}

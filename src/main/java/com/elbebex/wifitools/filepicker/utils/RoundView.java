/*
 * Clips everything this view draws to a rounded rectangle inset by its padding. onSizeChanged
 * rebuilds the clip path from the new size and the corner radii, and onDraw applies that path
 * before the default drawing, so a change to cornerRadii shows only after the next size change.
 */
package com.elbebex.wifitools.filepicker.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundView extends View {
    public Path clipPath;
    public RectF bounds = new RectF();
    /**
     * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left.
     */
    public float[] cornerRadii = new float[]{4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F};

    public RoundView(Context context) {
        super(context);
        this.clipPath = new Path();
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clipPath = new Path();
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.left = (float) this.getPaddingLeft();
        this.bounds.top = (float) this.getPaddingTop();
        this.bounds.right = (float) (w - this.getPaddingRight());
        this.bounds.bottom = (float) (h - this.getPaddingBottom());
        // Reset first so each resize replaces the old outline instead of adding a second rectangle
        // to the path.
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
    }
}

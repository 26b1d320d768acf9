/*
 * Draws a pulsing white ripple: a filled disc grows and then shrinks while an outline ring grows
 * and fades. startAnimation runs a value from 0 to 1 over 800 ms, and its listener turns each
 * value into the two radii and the ring alpha before invalidating. onDraw then paints both circles
 * centred at (maxRadius, maxRadius).
 */
package com.bririnor.splash.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import utils.ActivityLauncher;

public class WaterView extends View {

    public Paint fillPaint;

    public Paint strokePaint;

    public ValueAnimator animator;

    /**
     * 15 dp in pixels; used both as the circle centre and as the radius scale.
     */
    public int maxRadius;

    public float outerRadius;
    public float innerRadius;
    /**
     * Changed only in the second half of each cycle; a stale value in the first half is never
     * drawn because the ring needs innerRadius > 0.
     */
    public int strokeAlpha = 255;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        maxRadius = ActivityLauncher.dp2px(context, 15f);
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Example: with maxRadius 30, value 0.25 gives outer 7.5 and no ring, while 0.75
                // gives outer 7.5, inner 22.5 and alpha 63.
                if (value > 0.5f) {
                    outerRadius = (1 - value) * maxRadius;
                    innerRadius = value * maxRadius;
                    strokeAlpha = (int) (255 * (1 - value));
                } else {
                    outerRadius = value * maxRadius;
                    innerRadius = 0f;
                }
                invalidate();
            }
        });
        animator.setDuration(800L);
        // Runs the first pass plus 1000 repeats, 800 ms each, which is about 800.8 seconds before
        // it stops.
        animator.setRepeatCount(1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 0.7 factor keeps both circles within 0.7 × maxRadius of the centre.
        canvas.drawCircle(maxRadius, maxRadius, 0.7f * outerRadius, fillPaint);
        if (innerRadius > 0) {
            strokePaint.setAlpha(strokeAlpha);
            canvas.drawCircle(maxRadius, maxRadius, 0.7f * innerRadius, strokePaint);
        }
    }
}

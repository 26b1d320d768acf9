/*
 * Draws two stroked chevrons side by side, one in the left half of the view and one in the right
 * half, both inset by a stroke width of 1.33 dp. The paths are built the first time the view gets
 * a size and are then reused by onDraw. The animator field is only cancelled here, when the view
 * leaves its window.
 */
package com.bririnor.splash.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import utils.ActivityLauncher;

public class ArrowView extends View {

    public Paint leftPaint;

    public Paint rightPaint;

    public Path leftArrowPath;

    public Path rightArrowPath;

    public ValueAnimator animator;

    /**
     * Serves as both stroke width and inset so that strokes touching the edges are not clipped.
     */
    public int padding;

    public int viewHeight;

    public int viewWidth;

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context){
        padding = ActivityLauncher.dp2px(context, 1.33f);
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setStrokeWidth(padding);
        leftPaint.setStyle(Paint.Style.STROKE);
        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setStrokeWidth(padding);
        rightPaint.setStyle(Paint.Style.STROKE);
    }

    public void cancelAnimation(){
        if(animator !=null){
            animator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Relies on onSizeChanged having built both paths beforehand.
        canvas.drawPath(leftArrowPath, leftPaint);
        canvas.drawPath(rightArrowPath, rightPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Each path is built only once, so a later size change keeps the first geometry. Example:
        // for a 20x30 view with padding 3, the left path runs (3,3)→(10,15)→(3,27) and the right
        // one (10,3)→(17,15)→(10,27).
        if(leftArrowPath == null){
            leftArrowPath = new Path();
            leftArrowPath.moveTo(padding,padding);
            leftArrowPath.lineTo(viewWidth/2,viewHeight/2);
            leftArrowPath.lineTo(padding,viewHeight-padding);
        }

        if(rightArrowPath == null){
            rightArrowPath = new Path();
            rightArrowPath.moveTo(viewWidth/2 ,padding);
            rightArrowPath.lineTo(viewWidth-padding,viewHeight/2);
            rightArrowPath.lineTo(viewWidth/2,viewHeight-padding);
        }
    }
}

package com.elbebex.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the in-house ad SDK's ad container view (an ad service, not rebuilt): a
 * FrameLayout that draws a thin grey line along its top and bottom edges unless they are turned
 * off.
 */
public class AdContainerFrameLayout extends FrameLayout {
    private final Paint linePaint = new Paint();
    private boolean topLine = true;
    private boolean bottomLine = true;

    public AdContainerFrameLayout(Context context) {
        this(context, null);
    }

    public AdContainerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(224, 224, 224));
        setWillNotDraw(false);
    }

    public void setTopLineEnable(boolean enable) {
        topLine = enable;
        invalidate();
    }

    public void setBottomLineEnable(boolean enable) {
        bottomLine = enable;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (topLine) {
            canvas.drawRect(0, 0, getWidth(), 1, linePaint);
        }
        if (bottomLine) {
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
        }
    }
}

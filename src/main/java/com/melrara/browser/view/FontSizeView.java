/*
 * A horizontal font-size slider: a line with evenly spaced ticks, small, standard and large labels
 * above it, and a circle that snaps to a tick. init reads layout attributes into colors, sizes and
 * the tick count before it builds the paints. onSizeChanged then computes the tick positions that
 * both onDraw and the touch handling rely on. A touch moves the circle, findPointAt picks the
 * matching tick and records its index, and the listener receives that index.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melrara.browser.R;

import java.util.ArrayList;
import java.util.List;

import app.browser.util.ScreenUtil;

public class FontSizeView extends View {

    public int defaultLineColor = Color.rgb(0x21, 0x21, 0x21);
    public int defaultTotalCount = 5;
    public int defaultCircleColor = 0xffffffff;
    public int defaultLineWidth;
    public int defaultCircleRadius;
    public int defaultPosition = 2;
    /**
     * Pixel distance between neighboring ticks, set in onSizeChanged and also used as the snapping
     * window in findPointAt.
     */
    public int stepWidth;
    /**
     * Index of the last tick matched by findPointAt; it keeps its old value when a touch falls
     * between ticks.
     */
    public int selectedIndex;
    public float centerY;
    /**
     * Horizontal center of the circle in pixels; onDraw clamps it so the whole circle stays inside
     * the view.
     */
    public float touchX = 0;
    public float smallTextWidth;
    public float bigTextWidth;
    public float standardTextWidth;

    public Context context;

    public int lineColor;          //直线颜色
    public Paint linePaint;        //画横线笔触
    public int lineWidth;          //直线宽度

    /**
     * Counts intervals, not ticks: onSizeChanged builds totalCount + 1 points.
     */
    public int totalCount = 6;     //刻度个数
    /**
     * Tick centers, empty until onSizeChanged runs; onDraw reads the first, third and last
     * entries, so it needs at least three.
     */
    public List<Point> points;
    public int viewHeight;
    public int viewWidth;

    public int circleRadius;       //圆半径
    public int circleColor;        //圆颜色
    public Paint circlePaint;      //画圆笔触

    public int smallSize = 14;     //小字大小
    public int standardSize = 18;  //标准字大小
    public int bigSize = 26;       //大字大小

    public int textFontColor;      //文字颜色
    public Paint smallTextPaint;   //画小A笔触
    public Paint standardTextPaint;//画文字笔触
    public Paint bigTextPaint;     //画大A笔触

    public ChangeCallbackListener changeCallbackListener;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        points = new ArrayList<>();
        circleColor = 0xffffffff;
        lineColor = this.getResources().getColor(R.color.fontsize_line_color);
        textFontColor = this.getResources().getColor(R.color.fontsize_selector_text_color);
        init(context, attrs);
    }

    /**
     * Attributes are parsed before the paints are created because each paint takes its color,
     * stroke width or text size from the parsed fields. Label widths are measured once here so
     * onDraw can center each label on its tick.
     */
    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        defaultLineWidth = ScreenUtil.dp2px(context, 1);
        defaultCircleRadius = ScreenUtil.dp2px(context, 34);
        lineWidth = ScreenUtil.dp2px(context, 1);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            parseAttribute(attr, array);
        }
        array.recycle();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(lineWidth);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setColor(textFontColor);
        smallTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallTextPaint.setTextSize(ScreenUtil.sp2px(context, smallSize));
        smallTextWidth = smallTextPaint.measureText("A");

        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setColor(textFontColor);
        bigTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bigTextPaint.setTextSize(ScreenUtil.sp2px(context, bigSize));
        bigTextWidth = bigTextPaint.measureText("A");

        standardTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        standardTextPaint.setColor(textFontColor);
        standardTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        standardTextPaint.setTextSize(ScreenUtil.sp2px(context, standardSize));
        standardTextWidth = standardTextPaint.measureText("标准");

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        // A software layer is used so the shadow on the circle paint is drawn;
        // hardware-accelerated drawing on older Android releases applies shadow layers only to
        // text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        circlePaint.setShadowLayer(2, 0, 0, Color.rgb(0x21, 0x21, 0x21));
    }

    /**
     * Only attributes present in the layout reach this method, so a field whose attribute is
     * absent keeps its initial value; circleRadius, for one, stays 0 unless the layout sets it.
     */
    public final void parseAttribute(int attr, TypedArray array) {
        if (attr == R.styleable.FontSizeView_lineColor) {
            lineColor = array.getColor(attr, defaultLineColor);
        } else if (attr == R.styleable.FontSizeView_circleColor) {
            circleColor = array.getColor(attr, defaultCircleColor);
        } else if (attr == R.styleable.FontSizeView_lineWidth) {
            lineWidth = array.getDimensionPixelSize(attr, defaultLineWidth);
        } else if (attr == R.styleable.FontSizeView_circleRadius) {
            circleRadius = array.getDimensionPixelSize(attr, defaultCircleRadius);
        } else if (attr == R.styleable.FontSizeView_totalCount) {
            totalCount = array.getInteger(attr, defaultTotalCount);
        } else if (attr == R.styleable.FontSizeView_textFontColor) {
            textFontColor = array.getColor(attr, textFontColor);
        } else if (attr == R.styleable.FontSizeView_smallSize) {
            smallSize = array.getInteger(attr, smallSize);
        } else if (attr == R.styleable.FontSizeView_standerSize) {
            standardSize = array.getInteger(attr, standardSize);
        } else if (attr == R.styleable.FontSizeView_bigSize) {
            bigSize = array.getInteger(attr, bigSize);
        } else if (attr == R.styleable.FontSizeView_defaultPosition) {
            defaultPosition = array.getInteger(attr, defaultPosition);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画 A
        int padding = ScreenUtil.dp2px(context, 8);
        // The small label is centered on the first tick by shifting it left by half its measured
        // width; its baseline sits an 8 dp padding plus 50 px above the vertical middle.
        canvas.drawText("A", points.get(0).x - smallTextWidth / 2, viewHeight / 2 - (padding + 50), smallTextPaint);

        padding = ScreenUtil.dp2px(context, 8);
        // The standard label is pinned to the tick at index 2, whatever totalCount is.
        canvas.drawText("标准", points.get(2).x - standardTextWidth / 2, viewHeight / 2 - (padding + 50), standardTextPaint);

        //画 A
        padding = ScreenUtil.dp2px(context, 7);
        canvas.drawText("A", points.get(points.size() - 1).x - bigTextWidth / 2, viewHeight / 2 - (padding + 42), bigTextPaint);

        //画直线 + 刻度
        canvas.drawLine(points.get(0).x, viewHeight / 2 + 13, points.get(points.size() - 1).x + 1, viewHeight / 2 + 14, linePaint);
        for (Point point : points) {
            canvas.drawLine(point.x + 1, viewHeight / 2 + 3, point.x + 1, viewHeight / 2 + 13, linePaint);
        }

        // Clamping writes back to touchX, so a touch near an edge is stored as the nearest x at
        // which the whole circle fits; with circleRadius 50 and width 700, x stays between 50 and
        // 650.
        if (touchX < circleRadius) {
            touchX = circleRadius;
        }
        if (touchX > (viewWidth - circleRadius)) {
            touchX = viewWidth - circleRadius;
        }

        //画圆
        canvas.drawCircle(touchX + 1, centerY + 14, circleRadius, circlePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        centerY = h / 2;
        //左右两端各留出一个圆半径
        stepWidth = (w - circleRadius * 2) / totalCount;
        points.clear();
        for (int i = 0; i <= totalCount; i++) {
            points.add(new Point(circleRadius + stepWidth * i, viewHeight / 2));
        }
        // The circle starts on the tick at defaultPosition, which must lie within 0 to totalCount.
        touchX = points.get(defaultPosition).x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, ACTION_DOWN included, first moves the circle to the raw finger position;
        // only MOVE and UP then snap it to a tick.
        touchX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (findPointAt(touchX) != null) {
                    Point point = points.get(selectedIndex);
                    touchX = point.x;
                    invalidate();
                }
                // Called on every MOVE and UP, even when no tick matched; in that case it receives
                // the previously selected index.
                if (changeCallbackListener != null) {
                    changeCallbackListener.onValueChanged(selectedIndex);
                }
                break;
        }
        return true;
    }

    /**
     * 找到被选中的Point，并设置选中状态
     */
    public final Point findPointAt(float x) {
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            // The window is half a step, computed by integer division and tested with a strict
            // less-than: with stepWidth 100, x = 190 matches the tick at 150, but x = 200 lies
            // exactly 50 from two ticks and matches neither.
            if (Math.abs(point.x - x) < stepWidth / 2) {
                selectedIndex = i;
                return point;
            }
        }
        return null;
    }

    public void setChangeCallbackListener(ChangeCallbackListener changeCallbackListener) {
        this.changeCallbackListener = changeCallbackListener;
    }


    /**
     * Stores the index, passes it to the listener and redraws; touchX is left as is, and
     * defaultPosition is read again only in onSizeChanged.
     */
    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
        if (changeCallbackListener != null) {
            changeCallbackListener.onValueChanged(position);
        }
        invalidate();
    }

    public interface ChangeCallbackListener {
        void onValueChanged(int value);
    }

}//end FontSizeView

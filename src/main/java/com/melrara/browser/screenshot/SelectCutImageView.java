/*
 * Shows a bitmap with a draggable crop frame and returns the framed region as a new bitmap.
 * setImageBitmap records the image size, and onMeasure records the view size and calls
 * computeLayout. computeLayout fits the image, then derives its displayed bounds (imageRect) and a
 * centred frame (cropRect). On a press, detectTouchArea picks either moving or corner resizing; on
 * each move step, updateCropRect applies the change within imageRect. onDraw dims the area outside
 * the frame and draws its marks, and getCutBitmap maps the frame back to image pixels through
 * scale.
 */
package com.melrara.browser.screenshot;

import com.melrara.browser.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;


/**
 * A custom ImageView that allows the user to cut a figure out of the image.
 */
@SuppressWarnings("unused")
public class SelectCutImageView extends AppCompatImageView {

    public final int overlayColor =  Color.parseColor("#a0000000");

    // cut rect
    public RectF cropRect;

    // image real position
    public RectF imageRect;

    /**
     * Overwritten in init from R.dimen.dp_80; 100 is only the initial value.
     */
    public int minCropSize = 100;

    /**
     * Fraction of the displayed image's width and height that computeLayout gives the starting
     * crop frame.
     */
    public double ratioWidth;
    public double ratioHeight;


    /**
     * Position of the last touch event handled. After each move step, onTouchEvent sets it to the
     * move point, so moveX minus downX is the change since the previous event, not since the
     * press.
     */
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;

    /**
     * 6 drags the whole frame, 5 resizes from the corner in dragDirection, and 0 (after release)
     * drags nothing.
     */
    public int touchMode;

    // 1左上 2右上 3左下 4右下
    public int dragDirection;

    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    /**
     * Displayed pixels per image pixel. getCutBitmap divides view coordinates by it to get bitmap
     * coordinates.
     */
    public double scale;

    /**
     * Translucent black that onDraw paints over everything outside the crop frame.
     */
    public int maskColor;

    /**
     * Length in pixels of each arm of the thick corner marks.
     */
    public int cornerLength;

    public SelectCutImageView(final Context context) {
        this(context, null);
    }

    public SelectCutImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor chains here, so init runs once whichever one creates the view.
     */
    public SelectCutImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The crop frame starts at 75% of the displayed image on each axis.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {

        ratioWidth = 0.75;
        ratioHeight = 0.75;
        maskColor = 0x88000000;

        // getDimension returns the dp resource already converted to pixels, and the cast drops the
        // fraction. Corner resizes refuse any step that would leave the frame narrower or shorter
        // than this.
        minCropSize = (int) context.getResources().getDimension(R.dimen.dp_80);

        cornerLength = (int) context.getResources().getDimension(R.dimen.dp_30);
    }

    /**
     * The two inset rectangles together cover the frame minus a 50-pixel square at each corner,
     * and a press there moves the frame. Any other press is a resize. Its corner is the first of
     * the four 100-pixel squares centred on the frame's corners that contains the press. For
     * example, with the frame at 100,100 to 500,500, a press at 120,120 lies in neither inset
     * rectangle but lies in the top-left square, giving mode 5 and direction 1. A press outside
     * every square keeps the old dragDirection, which is 0 after a release.
     */
    public final void detectTouchArea() {
        RectF stableRect = new RectF(cropRect.left + 50, cropRect.top, cropRect.right - 50, cropRect.bottom);
        RectF leftAndRightRect = new RectF(cropRect.left, cropRect.top + 50, cropRect.right, cropRect.bottom - 50);
        if (stableRect.contains(downX, downY) || leftAndRightRect.contains(downX, downY)) {
            touchMode = 6;
        } else {
            // 以左上右上左下右下四个角绘制的矩形范围
            touchMode = 5;  // four dir
            RectF leftTopRect = new RectF(cropRect.left - 50, cropRect.top - 50, cropRect.left + 50, cropRect.top + 50);
            RectF rightTopRect = new RectF(cropRect.right - 50, cropRect.top - 50, cropRect.right + 50, cropRect.top + 50);
            RectF leftBottomRect = new RectF(cropRect.left - 50, cropRect.bottom - 50, cropRect.left + 50, cropRect.bottom + 50);
            RectF rightBottomRect = new RectF(cropRect.right - 50, cropRect.bottom - 50, cropRect.right + 50, cropRect.bottom + 50);
            if (leftTopRect.contains(downX, downY)) {
                dragDirection = 1;
            } else if (rightTopRect.contains(downX, downY)) {
                dragDirection = 2;
            } else if (leftBottomRect.contains(downX, downY)) {
                dragDirection = 3;
            } else if (rightBottomRect.contains(downX, downY)) {
                dragDirection = 4;
            }
        }
    }

    /**
     * Requires imageWidth and imageHeight above zero; otherwise the scales become infinite or NaN.
     * Every branch ends with the smaller of the two scales, so the whole image fits and is
     * centred. For example, view 1080x1920 and image 2160x1920 give scale 0.5, imageRect 0,480 to
     * 1080,1440, and cropRect 135,600 to 945,1320. Runs on every measure, so it resets any frame
     * the user has dragged.
     */
    public final void computeLayout() {
        double scaleX = viewWidth / (double) imageWidth;
        double scaleY = viewHeight / (double) imageHeight;

        if (imageWidth <= viewWidth && imageHeight <= viewHeight) {
            scale = scaleX > scaleY ? scaleY : scaleX;
        } else if (imageWidth <= viewWidth && imageHeight > viewHeight) {
            scale = scaleY;
        } else if (imageWidth > viewWidth && imageHeight <= viewHeight) {
            scale = scaleX;
        } else if (imageWidth > viewWidth && imageHeight > viewHeight) {
            scale = scaleX > scaleY ? scaleY : scaleX;
        }

        // The frame is ratioWidth by ratioHeight of the displayed image and shares imageRect's
        // centre.
        float width = imageWidth * (float) scale * (float) ratioWidth;
        float height = imageHeight * (float) scale * (float) ratioHeight;
        float left = (viewWidth - width) / 2;
        float top = (viewHeight - height) / 2;
        cropRect = new RectF(left, top, left + width, top + height);

        // imageRect is where the image lands at this scale, centred in the view. Drags are clamped
        // to it, and getCutBitmap measures from its top-left corner.
        float realWidth = imageWidth * (float) scale;
        float realHeight = imageHeight * (float) scale;
        float left2 = viewWidth - realWidth;
        left2 = left2 / 2;
        float top2 = viewHeight - realHeight;
        top2 = top2 / 2;
        imageRect = new RectF(left2, top2, left2 + realWidth, top2 + realHeight);
    }


    public final void updateCropRect() {
        if (6 == touchMode) {
            float dx = moveX - downX;
            float dy = moveY - downY;
            // Horizontal move: shift when both edges stay inside imageRect; otherwise push the
            // frame against the edge it would cross, keeping its width. For example, with
            // imageRect.left 0 and the frame at 10 to 500, dx -30 gives left -20, so the frame
            // becomes 0 to 490.
            if (imageRect.left <= cropRect.left + dx && imageRect.right >= cropRect.right + dx) {
                cropRect.left = cropRect.left + dx;
                cropRect.right = cropRect.right + dx;
            } else if (imageRect.left > cropRect.left + dx && imageRect.right >= cropRect.right + dx) {
                cropRect.right = cropRect.right + (imageRect.left - cropRect.left);
                cropRect.left = imageRect.left;
            } else if (imageRect.left <= cropRect.left + dx && imageRect.right < cropRect.right + dx) {
                cropRect.left = cropRect.left + (imageRect.right - cropRect.right);
                cropRect.right = imageRect.right;
            }
            // Vertical move follows the same three cases. Each early return calls invalidate
            // itself because it skips the call at the end.
            if (imageRect.top <= cropRect.top + dy && imageRect.bottom >= cropRect.bottom + dy) {
                cropRect.bottom = cropRect.bottom + dy;
                cropRect.top = cropRect.top + dy;
                invalidate();
                return;
            }
            if (imageRect.top > cropRect.top + dy && imageRect.bottom >= cropRect.bottom + dy) {
                cropRect.bottom = cropRect.bottom + (imageRect.top - cropRect.top);
                cropRect.top = imageRect.top;
                invalidate();
                return;
            }
            if (imageRect.top <= cropRect.top + dy && imageRect.bottom < cropRect.bottom + dy) {
                cropRect.top = cropRect.top + (imageRect.bottom - cropRect.bottom);
                cropRect.bottom = imageRect.bottom;
            }
        } else if (5 == touchMode) {
            // A corner resize moves only the two edges that meet at that corner. Each axis takes
            // the step only if the new edge stays inside imageRect and at least minCropSize from
            // the opposite edge; otherwise that axis ignores the step, without snapping. For
            // example, with minCropSize 200, left 100 and right 400, dx 150 would put left at 250,
            // past 400 minus 200, so left stays 100.
            float dx = moveX - downX;
            float dy = moveY - downY;
            if (dragDirection == 1) {
                if (imageRect.left <= cropRect.left + dx && cropRect.right - minCropSize >= cropRect.left + dx) {
                    cropRect.left = cropRect.left + dx;
                }
                if (imageRect.top <= cropRect.top + dy && cropRect.bottom - minCropSize >= cropRect.top + dy) {
                    cropRect.top = cropRect.top + dy;
                }
            } else if (dragDirection == 2) {
                if (imageRect.right >= cropRect.right + dx && cropRect.left + minCropSize <= cropRect.right + dx) {
                    cropRect.right = cropRect.right + dx;
                }
                if (imageRect.top <= cropRect.top + dy && cropRect.bottom - minCropSize >= cropRect.top + dy) {
                    cropRect.top = cropRect.top + dy;
                }
            } else if (dragDirection == 3) {
                if (imageRect.left <= cropRect.left + dx && cropRect.right - minCropSize >= cropRect.left + dx) {
                    cropRect.left = cropRect.left + dx;
                }
                if (imageRect.bottom >= cropRect.bottom + dy && cropRect.top + minCropSize <= cropRect.bottom + dy) {
                    cropRect.bottom = cropRect.bottom + dy;
                }
            } else if (dragDirection == 4) {
                if (imageRect.right >= cropRect.right + dx && cropRect.left + minCropSize <= cropRect.right + dx) {
                    cropRect.right = cropRect.right + dx;
                }
                if (imageRect.bottom >= cropRect.bottom + dy && cropRect.top + minCropSize <= cropRect.bottom + dy) {
                    cropRect.bottom = cropRect.bottom + dy;
                }
            }
        }
        invalidate();
    }

    /**
     * Subtracts imageRect's origin and divides by scale, truncating each value. With scale 0.5,
     * imageRect starting at 0,480 and cropRect from 135,600 to 945,1320, this gives x 270, y 240,
     * w 1620, h 1440. cropRect is null until computeLayout has run, and the region fits the bitmap
     * only while the frame lies inside imageRect.
     */
    public Bitmap getCutBitmap() {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return null;
        }
        Bitmap bitmap = toBitmap(drawable);
        int x = (int) ((cropRect.left - imageRect.left) / (float) scale);
        int y = (int) ((cropRect.top - imageRect.top) / (float) scale);
        int w = (int) (cropRect.width() / (float) scale);
        int h = (int) (cropRect.height() / (float) scale);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (cropRect == null) {
            return;
        }

        // The first pass dims everything outside the frame. API 28 restricts clipRect to INTERSECT
        // and DIFFERENCE, so older releases use XOR, which against the full-view clip leaves the
        // same outside region.
        canvas.save();
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        } else {
            //noinspection deprecation
            canvas.clipRect(cropRect, Region.Op.XOR);
        }

        canvas.drawColor(maskColor);
        canvas.restore();

        canvas.save();
        // Clipping to the frame trims the half of each stroke that would fall outside it, so the
        // thick corner marks show only inward.
        canvas.clipRect(cropRect, Region.Op.INTERSECT);

        drawCropFrame(canvas);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
        // This is skipped while the width is still 0, so cropRect stays null and onDraw draws no
        // frame.
        if (viewWidth != 0) {
            computeLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                detectTouchArea();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                updateCropRect();
                // Rebasing the start point makes each update apply only the change since the
                // previous event; without it, the step would grow with the total drag.
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_UP:
                // Clearing both makes updateCropRect a no-op until the next press is classified.
                touchMode = 0;
                dragDirection = 0;
                break;
        }
        // Always returning true keeps the MOVE and UP events of a gesture coming to this view.
        return true;
    }

    /**
     * Paints three layers with one Paint, and each drawLines call takes four floats per segment.
     * The layers are a 3-pixel outline of four segments, then eight 15-pixel segments forming an L
     * of cornerLength at each corner, then a dashed grid splitting the frame into thirds.
     */
    public final void drawCropFrame(Canvas canvas) {
        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF03A9F4"));
        linePaint.setStrokeWidth(3F);
        float[] linePts = new float[16];
        linePts[0] = cropRect.left;
        linePts[1] = cropRect.top;
        linePts[2] = cropRect.right;
        linePts[3] = cropRect.top;
        linePts[4] = cropRect.right;
        linePts[5] = cropRect.top;
        linePts[6] = cropRect.right;
        linePts[7] = cropRect.bottom;
        linePts[8] = cropRect.right;
        linePts[9] = cropRect.bottom;
        linePts[10] = cropRect.left;
        linePts[11] = cropRect.bottom;
        linePts[12] = cropRect.left;
        linePts[13] = cropRect.bottom;
        linePts[14] = cropRect.left;
        linePts[15] = cropRect.top;
        canvas.drawLines(linePts, linePaint);

        linePaint.setStrokeWidth(15F);
        linePts = new float[32];
        linePts[0] = cropRect.left;
        linePts[1] = cropRect.top;
        linePts[2] = cropRect.left + cornerLength;
        linePts[3] = cropRect.top;
        linePts[4] = cropRect.left;
        linePts[5] = cropRect.top;
        linePts[6] = cropRect.left;
        linePts[7] = cropRect.top + cornerLength;
        linePts[8] = cropRect.right;
        linePts[9] = cropRect.top;
        linePts[10] = cropRect.right - cornerLength;
        linePts[11] = cropRect.top;
        linePts[12] = cropRect.right;
        linePts[13] = cropRect.top;
        linePts[14] = cropRect.right;
        linePts[15] = cropRect.top + cornerLength;
        linePts[16] = cropRect.left;
        linePts[17] = cropRect.bottom;
        linePts[18] = cropRect.left + cornerLength;
        linePts[19] = cropRect.bottom;
        linePts[20] = cropRect.left;
        linePts[21] = cropRect.bottom;
        linePts[22] = cropRect.left;
        linePts[23] = cropRect.bottom - cornerLength;
        linePts[24] = cropRect.right;
        linePts[25] = cropRect.bottom;
        linePts[26] = cropRect.right - cornerLength;
        linePts[27] = cropRect.bottom;
        linePts[28] = cropRect.right;
        linePts[29] = cropRect.bottom;
        linePts[30] = cropRect.right;
        linePts[31] = cropRect.bottom - cornerLength;
        canvas.drawLines(linePts, linePaint);

        // Dashes are 5 pixels on and 5 off. The effect stays on the Paint, and only the grid is
        // affected because it is drawn last.
        linePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 1));
        linePaint.setStrokeWidth(3F);

        float dashWidth = (cropRect.right - cropRect.left) / 3.0F;
        float dashHeight = (cropRect.bottom - cropRect.top) / 3.0F;
        float[] dash = new float[16];
        dash[0] = cropRect.left + dashWidth;
        dash[1] = cropRect.top;
        dash[2] = cropRect.left + dashWidth;
        dash[3] = cropRect.bottom;

        dash[4] = cropRect.left + dashWidth * 2;
        dash[5] = cropRect.top;
        dash[6] = cropRect.left + dashWidth * 2;
        dash[7] = cropRect.bottom;

        dash[8] = cropRect.left;
        dash[9] = cropRect.top + dashHeight;
        dash[10] = cropRect.right;
        dash[11] = cropRect.top + dashHeight;

        dash[12] = cropRect.left;
        dash[13] = cropRect.top + dashHeight * 2;
        dash[14] = cropRect.right;
        dash[15] = cropRect.top + dashHeight * 2;

        canvas.drawLines(dash, linePaint);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // bm must be non-null because its size is read at once; computeLayout uses this size the
        // next time it runs.
        super.setImageBitmap(bm);
        imageHeight = bm.getHeight();
        imageWidth = bm.getWidth();
    }

    /**
     * A BitmapDrawable yields its own bitmap. Any other drawable is rendered into a new ARGB_8888
     * bitmap of its intrinsic size, so its bounds are first reset to that size.
     */
    public Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 建立对应 bitmap
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // 建立对应 bitmap 的画布
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // 把 drawable 内容画到画布中
            drawable.draw(canvas);
        }
        return bitmap;
    }

}

package com.zenvirel.watermark.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.watermark2.WatermarkSettings;
import watermark.WatermarkAlignment;

/**
 * The frame that holds a watermark over a picture. updateLayout places it in its parent's area
 * (setParentRect) by the template's alignment; while moving watermarks is on, it can be dragged,
 * and on release it snaps to the nearest alignment, which is kept for the template.
 */
public class CameraFrameLayout2 extends FrameLayout {

    public Rect parentRect = new Rect();
    public String watermarkTag;

    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public CameraFrameLayout2(Context context) {
        super(context);
    }

    public CameraFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentRect(Rect rect) {
        parentRect.set(rect);
    }

    private int parentWidth() {
        if (parentRect.width() > 0) {
            return parentRect.width();
        }
        View parent = (View) getParent();
        return parent == null ? 0 : parent.getWidth();
    }

    private int parentHeight() {
        if (parentRect.height() > 0) {
            return parentRect.height();
        }
        View parent = (View) getParent();
        return parent == null ? 0 : parent.getHeight();
    }

    /** Places the frame by the template's alignment (the frame starts at its parent's top left). */
    public void updateLayout(String tag) {
        watermarkTag = tag;
        int freeX = Math.max(0, parentWidth() - getWidth());
        int freeY = Math.max(0, parentHeight() - getHeight());
        int align = WatermarkAlignment.getAlignType(tag);
        float x = 0;
        float y = freeY;
        if (align == 1) {
            x = freeX;
        } else if (align == 2) {
            y = 0;
        } else if (align == 3) {
            x = freeX;
            y = 0;
        } else if (align == 4) {
            x = freeX / 2f;
            y = freeY / 2f;
        }
        setTranslationX(x);
        setTranslationY(y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!WatermarkSettings.isWatermarkMove()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(clamp(startTranslationX + dx, parentWidth() - getWidth()));
                    setTranslationY(clamp(startTranslationY + dy, parentHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snap();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    setTranslationX(startTranslationX);
                    setTranslationY(startTranslationY);
                    dragging = false;
                }
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value, int max) {
        return Math.max(0, Math.min(Math.max(0, max), value));
    }

    /** Keeps the alignment nearest to where the frame was dropped, and moves the frame there. */
    private void snap() {
        if (watermarkTag == null) {
            return;
        }
        float freeX = Math.max(1, parentWidth() - getWidth());
        float freeY = Math.max(1, parentHeight() - getHeight());
        float fx = getTranslationX() / freeX;
        float fy = getTranslationY() / freeY;
        int align;
        if (Math.abs(fx - 0.5f) < 0.25f && Math.abs(fy - 0.5f) < 0.25f) {
            align = 4;
        } else if (fy >= 0.5f) {
            align = fx < 0.5f ? 0 : 1;
        } else {
            align = fx < 0.5f ? 2 : 3;
        }
        WatermarkAlignment.setAlignType(watermarkTag, align);
        updateLayout(watermarkTag);
    }
}

package com.elbebex.tools.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import screen.StatusBarUtils;

/**
 * A bar as high as the status bar, so that a page drawn under the status bar starts below it.
 */
public class CommonStateBarLayout extends FrameLayout {

    public CommonStateBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                StatusBarUtils.getStatusBarHeight(getContext()), MeasureSpec.EXACTLY));
    }
}

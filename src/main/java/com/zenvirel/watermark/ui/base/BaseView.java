package com.zenvirel.watermark.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * The base of the watermark camera's compound views: the view holds the layout of
 * getViewLayoutID, then initView binds it.
 */
public abstract class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getViewLayoutID(), this, true);
        initView();
    }

    public abstract int getViewLayoutID();

    public abstract void initView();
}

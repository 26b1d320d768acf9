package com.elbebex.idcamera.main.algo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The one-row grid of background colours of the ID-photo result.
 */
public class ColorChooseGridView extends GridView {

    public ColorChooseGridView(Context context) {
        super(context);
    }

    public ColorChooseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

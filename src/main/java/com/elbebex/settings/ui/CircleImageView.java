package com.elbebex.settings.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view: de.hdodenhof.circleimageview.CircleImageView under this name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

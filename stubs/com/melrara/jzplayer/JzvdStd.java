package com.melrara.jzplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the JiaoZiVideoPlayer library's standard player (cn.jzvd.JzvdStd): the player of
 * Jzvd with its standard controls.
 */
public class JzvdStd extends Jzvd {

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzvdStd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

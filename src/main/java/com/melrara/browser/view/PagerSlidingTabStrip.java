package com.melrara.browser.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip above a ViewPager: com.astuetz.PagerSlidingTabStrip under this name.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

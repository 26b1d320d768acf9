package com.elbebex.filemanager.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The tab strip above a ViewPager (com.astuetz.PagerSlidingTabStrip), whose tabs can be made
 * to ignore taps, e.g. while a list is in edit mode.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {
    private boolean tabClickAble = true;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether a tap on a tab selects its page; kept for tabs made later too. */
    public void setTabClickAble(boolean clickAble) {
        tabClickAble = clickAble;
        applyTabClickAble();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyTabClickAble();
    }

    private void applyTabClickAble() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setClickable(tabClickAble);
        }
    }
}

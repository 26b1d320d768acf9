/*
 * Builds a load-failure screen in code instead of from a layout: a white frame holding a vertical
 * stack of an icon above a message, with the stack centered in the frame. Both constructors run
 * initView, which creates the children and adds them in order, so the icon always sits above the
 * text.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;

import density.DensityUtil;

/**
 * 详情页错误页面
 */
public class DetailErrorView extends FrameLayout {
    /**
     * Public so callers can swap the icon or message after construction; all three are assigned
     * only in initView.
     */
    public LinearLayout container;
    public TextView messageView;
    public ImageView icon;

    public DetailErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Nothing is removed first, so calling this again adds a second container to the frame.
     */
    public void initView(Context context) {
        setBackgroundResource(R.color.araapp_feed_white);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The icon and message block is centered in both directions inside the
        // frame.
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        this.addView(container, containerParams);
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.araapp_feed_not_network_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centers the icon within the vertical container, which wraps to the width of its widest
        // child.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(icon, layoutParams);
        messageView = new TextView(context);
        messageView.setText(R.string.appara_feed_load_failed);
        messageView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui3));
        // The dimension's pixel size is applied without further scaling.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_load_failed));
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Space between icon and text, a 14 dp top margin converted to pixels.
        messageParams.topMargin = DensityUtil.dp2px(14.0F);
        messageParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(messageView, messageParams);
    }
}

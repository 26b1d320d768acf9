/*
 * Error view variant that, after the parent's initView, sets the not-found icon and the
 * empty-content message.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melrara.browser.R;

public class DetailEmptyView extends DetailErrorView {
    @Override
    public void initView(Context context) {
        super.initView(context);
        icon.setImageResource(R.drawable.araapp_feed_not_found_loading);
        messageView.setText(R.string.araapp_feed_content_empty);
    }

    public DetailEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

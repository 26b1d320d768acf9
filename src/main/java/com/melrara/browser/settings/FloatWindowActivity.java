/*
 * Shows a screen whose text view displays the channel string that ChannelUtil returns for this
 * package. A tap on either the cancel icon or the outer container closes it with no transition
 * animation.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;

import app.ui.base.BaseActivity;

import channel.ChannelUtil;

public class FloatWindowActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEvent(EventInfo event) {

        super.onEvent(event);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_float_window;
    }

    @Override
    public void initViews(View rootView) {

        TextView contentTv = rootView.findViewById(R.id.tv_3);
        String channel = ChannelUtil.getChannel(getApplicationContext(), getPackageName());

        contentTv.setText(channel);
        // Both targets go through private handlers that do the same thing.
        rootView.findViewById(R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        rootView.findViewById(R.id.fl_container).setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {

        finish();
        // Passing 0 and 0 right after finish turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    private void onCancelClick(View view) {

        finish();
        overridePendingTransition(0, 0);
    }
}

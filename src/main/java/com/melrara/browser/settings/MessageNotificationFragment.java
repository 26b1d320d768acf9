/*
 * Shows the message and feed notification switches backed by the AppSettings singleton. initView
 * sets the message switch from the stored value. A tap on it saves the flag and then calls
 * updateServiceVisibility, which hides serviceContainer while message push is off and re-syncs the
 * feed switch. The feed switch only saves its own flag.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.settings2.AppSettings;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class MessageNotificationFragment extends BaseFragment {

    public LSettingItem messageNotifySwitch;
    public LSettingItem feedNotifySwitch;
    public LinearLayout serviceContainer;
    public boolean messageNotifyEnabled = AppSettings.getInstance().getMsgPush();
    public boolean feedNotifyEnabled = AppSettings.getInstance().getFeedPush();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AppSettings.getInstance().getMsgPush();
        AppSettings.getInstance().getFeedPush();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messagenotification_setting;
    }

    @Override
    public void initView(View root) {
        messageNotifySwitch = (LSettingItem) root.findViewById(R.id.message_notify_switch);
        feedNotifySwitch = (LSettingItem) root.findViewById(R.id.feed_notify_switch);
        serviceContainer = (LinearLayout) root.findViewById(R.id.service_container);

        messageNotifySwitch.setCheckedState(AppSettings.getInstance().getMsgPush());
        messageNotifySwitch.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                AppSettings.getInstance().setMsgPush(checked);
                // Refreshes after saving, so the visibility check reads the new message-push
                // value.
                refreshFromFragment(MessageNotificationFragment.this);
            }
        });

        feedNotifySwitch.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                AppSettings.getInstance().setFeedPush(checked);
            }
        });
        // Sets the container visibility and the feed switch's checked state once at start, since
        // the feed switch is not set anywhere above.
        updateServiceVisibility();
    }

    /**
     * With message push off the container is GONE; with it on it is VISIBLE. The feed switch is
     * set from storage either way.
     */
    public final void updateServiceVisibility() {
        if (!AppSettings.getInstance().getMsgPush()) {
            serviceContainer.setVisibility(View.GONE);
        } else {
            serviceContainer.setVisibility(View.VISIBLE);
        }
        feedNotifySwitch.setCheckedState(AppSettings.getInstance().getFeedPush());
    }

    /**
     * MessageNotificationFragment private 方法访问器
     */
    public static void refreshFromFragment(MessageNotificationFragment fragment) {
        fragment.updateServiceVisibility();
    }
}

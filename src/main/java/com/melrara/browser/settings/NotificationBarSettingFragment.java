/*
 * Holds a single switch for the notification bar. A tap stores the value in AppSettings first,
 * then starts or stops NotificationService with an explicit intent for that service.
 */
package com.melrara.browser.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.settings2.AppSettings;
import notification.NotificationService;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class NotificationBarSettingFragment extends BaseFragment {

    public LSettingItem notificationBarSwitch;
    public boolean notificationBarEnabled = AppSettings.getInstance().getNotificationBar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AppSettings.getInstance().getNotificationBar();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_bar_setting;
    }

    @Override
    public void initView(View root) {
        notificationBarSwitch = (LSettingItem) root.findViewById(R.id.notification_bar_switch);
        notificationBarSwitch.setCheckedState(AppSettings.getInstance().getNotificationBar());
        notificationBarSwitch.setmOnLSettingItemClick((boolean checked) -> applyNotificationBar(checked));
    }

    /**
     * Needs an attached activity, since getActivity() supplies the context for both the intent and
     * the start or stop call.
     */
    private void applyNotificationBar(boolean checked) {
        AppSettings.getInstance().setNotificationBar(checked);
        if (checked) {
            NotificationService.start(getActivity(), new Intent(getActivity(),
                    NotificationService.class));
        } else {
            NotificationService.stop(getActivity(), new Intent(getActivity(),
                    NotificationService.class));
        }
    }
}

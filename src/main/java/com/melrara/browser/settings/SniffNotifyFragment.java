/*
 * Shows one switch for the sniff-notification setting. initView sets the switch from AppSettings,
 * and each change is written straight back, so the stored value is read fresh every time the view
 * is built.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.settings2.AppSettings;

public class SniffNotifyFragment extends BaseFragment {

    public LSettingItem switchItem;
    /**
     * Read once when the fragment is constructed; the switch is set by its own read in initView.
     */
    public boolean sniffEnabled = AppSettings.getInstance().getSniffNotify();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AppSettings.getInstance().getSniffNotify();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sniff_notify_setting;
    }

    @Override
    public void initView(View view) {
        switchItem = (LSettingItem) view.findViewById(R.id.sniff_notify_switch);
        switchItem.setCheckedState(AppSettings.getInstance().getSniffNotify());
        switchItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                AppSettings.getInstance().setSniffNotify(checked);
            }
        });
    }

}

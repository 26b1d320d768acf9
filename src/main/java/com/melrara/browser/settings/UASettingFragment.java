/*
 * Shows four mutually exclusive user-agent choices stored through BrowserSettings: mode 0 android,
 * 1 iphone, 2 ipad, 3 pc. Each item's listener applies its own fixed mode whatever checked state
 * it reports. initView ends by applying the stored mode, which only refreshes the check marks
 * because that value is already stored.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class UASettingFragment extends BaseFragment {

    public LSettingItem androidItem, iphoneItem, ipadItem, pcItem ;

    public int uaMode = BrowserSettings.getUaMode();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        BrowserSettings.getUaMode();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ua_setting;
    }

    @Override
    public void initView(View view) {
        androidItem = (LSettingItem) view.findViewById(R.id.ua_android);
        iphoneItem = (LSettingItem) view.findViewById(R.id.ua_iphone);
        ipadItem = (LSettingItem) view.findViewById(R.id.ua_ipad);
        pcItem = (LSettingItem) view.findViewById(R.id.ua_pc);
        androidItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The checked flag is ignored, so tapping the already-selected item reapplies the
                // same mode, keeps it checked and stores nothing.
                applyUaMode(0);
            }
        });
        iphoneItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                applyUaMode(1);
            }
        });
        ipadItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                applyUaMode(2);
            }
        });
        pcItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                applyUaMode(3);
            }
        });
        // Runs after the listeners are attached and syncs the check marks with the stored mode.
        // Old and new modes are equal, so nothing is written.
        applyUaMode(BrowserSettings.getUaMode());
    }

    public final void applyUaMode(int newMode) {
        // The stored mode is read before the items change, so the comparison uses the value from
        // before the tap. For example, with 0 stored and a tap on pc, the items show 3 checked,
        // and since 0 != 3, setUaMode(3) is called.
        int oldMode = BrowserSettings.getUaMode();
        // The check marks are refreshed even when the mode is unchanged, so after any call the
        // items match newMode.
        updateCheckedItems(newMode);
        if (oldMode == newMode) {
            return;
        }
        BrowserSettings.setUaMode(newMode);
    }

    // 0: android, 1: iphone, 2: ipad, 3: pc
    public final void updateCheckedItems(int newMode) {
        // A mode outside 0 to 3 matches no case and leaves all four items as they were, but
        // applyUaMode still stores it if it differs from the current mode.
        switch (newMode) {
            case 0:
                androidItem.setCheckedState(true);
                iphoneItem.setCheckedState(false);
                ipadItem.setCheckedState(false);
                pcItem.setCheckedState(false);
                break;
            case 1:
                androidItem.setCheckedState(false);
                iphoneItem.setCheckedState(true);
                ipadItem.setCheckedState(false);
                pcItem.setCheckedState(false);
                break;
            case 2:
                androidItem.setCheckedState(false);
                iphoneItem.setCheckedState(false);
                ipadItem.setCheckedState(true);
                pcItem.setCheckedState(false);
                break;
            case 3:
                androidItem.setCheckedState(false);
                iphoneItem.setCheckedState(false);
                ipadItem.setCheckedState(false);
                pcItem.setCheckedState(true);
                break;
        }
    }

}

/*
 * Shows two mutually exclusive home page style items and stores the chosen one through
 * AppSettings, with 0 for the default item and 1 for the minimal item. initView checks the item
 * that matches AppSettings.getDefaultMode and attaches a listener to each item. Clicks go to
 * setHomePageStyle, which re-checks the pair, writes the style with setHomeShowStyle and then
 * posts event code 1502. The mode is read through getDefaultMode but written through
 * setHomeShowStyle.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;

import app.browser.util.EventPoster;
import app.settings2.AppSettings;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class HomePageSettingFragment extends BaseFragment {
    public LSettingItem defaultStyleItem;
    public LSettingItem minStyleItem;
    /**
     * Captured once in the constructor, before any view exists.
     */
    public int homePageStyle;

    public HomePageSettingFragment(){
        homePageStyle = AppSettings.getInstance().getDefaultMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_setting;
    }

    @Override
    public void initView(View rootView) {
        defaultStyleItem = rootView.findViewById(R.id.lsi_default_style);
        minStyleItem = rootView.findViewById(R.id.lsi_min_style);
        // Mode 0 checks the default item; any other value checks the minimal item.
        if (AppSettings.getInstance().getDefaultMode() == 0) {
            defaultStyleItem.setCheckedState(true);
            minStyleItem.setCheckedState(false);
        } else {
            defaultStyleItem.setCheckedState(false);
            minStyleItem.setCheckedState(true);
        }
        defaultStyleItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                // Only a false report switches the style; the value comes from
                // LSettingItem.handleItemClick, and what it means depends on the item's
                // rightStyle.
                if (!isOpen) {
                    setHomePageStyle(0);
                }
            }
        });
        minStyleItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                if (!isOpen) {
                    setHomePageStyle(1);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        AppSettings.getInstance().getDefaultMode();
        super.onDestroy();
    }

    /**
     * Any pos other than 0 is treated as 1, so both items always end with exactly one checked.
     */
    public final void setHomePageStyle(int pos) {
        if (pos == 0) {
            defaultStyleItem.setCheckedState(true);
            minStyleItem.setCheckedState(false);
            AppSettings.getInstance().setHomeShowStyle(0);
        } else {
            defaultStyleItem.setCheckedState(false);
            minStyleItem.setCheckedState(true);
            AppSettings.getInstance().setHomeShowStyle(1);
        }
        // Posted only after the new style has been written, with false as the payload.
        EventPoster.postCodeWithObject(1502, false);
    }


}

/*
 * Lets the user choose between card and list display for tabs, using two mutually exclusive items.
 * initView checks the item for the stored style: 0 means card, and any other value means list.
 * applyTabStyle sets both items, stores the choice and posts events 1501 and 1502 (with
 * Boolean.FALSE) so other code can react.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.browser.util.EventPoster;

import app.settings2.AppSettings;

/**
 * This is tab style setting fragment
 */
public class TabStyleSettingFragment extends BaseFragment {

    // view.
    public LSettingItem cardStyleItem;
    public LSettingItem listStyleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_style_setting;
    }

    @Override
    public void initView(View view) {
        cardStyleItem = (LSettingItem) view.findViewById(R.id.lsi_card_style);
        listStyleItem = (LSettingItem) view.findViewById(R.id.lsi_list_style);
        int style = AppSettings.getInstance().getKeyTabShowStyle();
        if (style == 0) {
            cardStyleItem.setCheckedState(true);
            listStyleItem.setCheckedState(false);
        } else {
            cardStyleItem.setCheckedState(false);
            listStyleItem.setCheckedState(true);
        }
        cardStyleItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The style is applied only when the item reports false; a true report changes
                // nothing. Which tap reports false depends on LSettingItem.
                if (!checked) {
                    applyTabStyle(0);
                }
            }
        });
        listStyleItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                if (!checked) {
                    applyTabStyle(1);
                }
            }
        });
    }

    /**
     * apply tab style
     * @param style style in {0, 1}, 0 mean card style, 1 mean list style.
     */
    public final void applyTabStyle(int style) {
        // Any value other than 0 is stored as 1. Both items are set explicitly so exactly one
        // stays checked.
        if (style == 0) {
            cardStyleItem.setCheckedState(true);
            listStyleItem.setCheckedState(false);
            AppSettings.getInstance().setKeyTabShowStyle(0);
        } else {
            cardStyleItem.setCheckedState(false);
            listStyleItem.setCheckedState(true);
            AppSettings.getInstance().setKeyTabShowStyle(1);
        }
        // notify listeners of the style change
        EventPoster.postCode(1501);
        // Posted after the new value is stored, so receivers that read AppSettings see the new
        // style.
        EventPoster.postCodeWithObject(1502, Boolean.FALSE);
    }

}

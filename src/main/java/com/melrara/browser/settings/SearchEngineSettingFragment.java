/*
 * Lets the user pick Baidu, Sogou or Google as the search engine, shown as three mutually
 * exclusive check items. The saved engine is read by name from AppSettings under the key "search";
 * an empty value is replaced with Baidu. When the view is created, the saved name is mapped to an
 * index and applied with setEngine, which updates the check marks and writes the engine name only
 * when it differs. Tapping an item runs the same path with that item's index.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.browser.util.SearchConfig;

import app.settings2.AppSettings;

public class SearchEngineSettingFragment extends BaseFragment {

    public LSettingItem baiduItem;
    public LSettingItem sogouItem;
    public LSettingItem googleItem;

    /**
     * These constant-initialised finals are compile-time constants, which is what lets setEngine
     * and updateCheckStates use them as case labels.
     */
    public final int baiduIndex = 0;
    public final int sogouIndex = 1;
    public final int googleIndex = 2;

    /**
     * Stored engine names are compared to these case-insensitively, so a saved "google" still
     * selects Google.
     */
    public String baiduName = "Baidu";
    public String sogouName = "Sogou";
    public String googleName = "Google";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchengine_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final String getSavedEngine() {
        // Falls back to SearchConfig's default engine when the key is absent; an empty stored
        // string is replaced with Baidu and that value is written back.
        String savedEngine = AppSettings.getInstance().getString("search", SearchConfig.getDefaultEngine());
        if (TextUtils.isEmpty(savedEngine)) {
            settings.setSearch(baiduName);
            savedEngine = baiduName;
        }
        return savedEngine;
    }

    /**
     * Any name not matching the three engines falls back to Baidu. For a saved "Bing",
     * setEngine(0) runs, finds "Bing" is not Baidu, and stores "Baidu".
     */
    public final void syncEngineSelection() {
        String savedEngine = getSavedEngine();
        if (savedEngine.equalsIgnoreCase(baiduName)) {
            setEngine(baiduIndex);
        } else if (savedEngine.equalsIgnoreCase(sogouName)) {
            setEngine(sogouIndex);
        } else if (savedEngine.equalsIgnoreCase(googleName)) {
            setEngine(googleIndex);
        } else {
            setEngine(baiduIndex);
        }
    }

    /**
     * 选择引擎
     *
     * @param checkedIndex 引擎下标
     */
    public final void setEngine(int checkedIndex) {

        // The check marks are updated before the early return, so the UI matches the chosen index
        // even when nothing needs saving.
        String savedEngineType = getSavedEngine();
        switch (checkedIndex) {
            case baiduIndex:
                updateCheckStates(baiduIndex);
                if (savedEngineType.equalsIgnoreCase(baiduName)) {
                    return;
                }
                settings.setSearch(baiduName);
                break;
            case sogouIndex:
                updateCheckStates(sogouIndex);
                if (savedEngineType.equalsIgnoreCase(sogouName)) {
                    return;
                }
                settings.setSearch(sogouName);
                break;
            case googleIndex:
                updateCheckStates(googleIndex);
                if (savedEngineType.equalsIgnoreCase(googleName)) {
                    return;
                }
                settings.setSearch(googleName);
                break;
            default:
                // 不可能走的分支
                break;
        }
    }

    /**
     * Leaves exactly one of the three items checked for each known index; any other index changes
     * nothing.
     */
    public final void updateCheckStates(int checkedIndex) {
        switch (checkedIndex) {
            case baiduIndex:
                baiduItem.setCheckedState(true);
                sogouItem.setCheckedState(false);
                googleItem.setCheckedState(false);
                break;
            case sogouIndex:
                baiduItem.setCheckedState(false);
                sogouItem.setCheckedState(true);
                googleItem.setCheckedState(false);
                break;
            case googleIndex:
                baiduItem.setCheckedState(false);
                sogouItem.setCheckedState(false);
                googleItem.setCheckedState(true);
                break;
            default:
                // 不可能走的分支
                break;
        }
    }

    /**
     * Each listener ignores isChecked and always selects its own engine, so tapping an already
     * checked item keeps it checked.
     */
    @Override
    public void initView(View containerView) {
        baiduItem = containerView.findViewById(R.id.baidu_engine);
        sogouItem = containerView.findViewById(R.id.sogou_engine);
        googleItem = containerView.findViewById(R.id.google_engine);
        baiduItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                setEngine(baiduIndex);
            }
        });
        sogouItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                setEngine(sogouIndex);
            }
        });
        googleItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                setEngine(googleIndex);
            }
        });
        // Runs after all three items are looked up, because updateCheckStates writes to all of
        // them.
        syncEngineSelection();
    }
}

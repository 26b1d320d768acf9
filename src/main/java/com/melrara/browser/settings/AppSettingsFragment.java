/*
 * Binds the app settings toggles: the auto-active item writes its new state straight to settings
 * and is set back from settings by refreshToggles, both at initView and on each resume. The
 * recommend item only reaches onSettingsChanged when switched on.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;

public class AppSettingsFragment extends BaseFragment {
    public TextView recommendTipView;

    public LSettingItem autoActiveItem;
    public LSettingItem allowRecommendItem;

    /**
     * Read from the auto-active setting once, when the fragment object is built, and not updated
     * afterwards.
     */
    public boolean recommendState = settings.getAppAutoActive();

    public final void onSettingsChanged() {
    }

    private void onRecommendToggled(boolean z) {
        if (z) {
            onSettingsChanged();
        }
    }

    public final void bindListeners() {
        autoActiveItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                settings.setAppAutoActive(z);
            }
        });

        // Only the on state calls onSettingsChanged; switching this item off does nothing.
        allowRecommendItem.setmOnLSettingItemClick(z -> onRecommendToggled(z));

        // The checked state is loaded from settings after the listeners are attached.
        refreshToggles();
    }

    public final void refreshToggles() {
        autoActiveItem.setCheckedState(settings.getAppAutoActive());
        onSettingsChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        settings.getAppAutoActive();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_setting;
    }

    @Override
    public void initView(View v) {
        recommendTipView = v.findViewById(R.id.text_recommend_tip);
        autoActiveItem = v.findViewById(R.id.auto_active);
        allowRecommendItem = v.findViewById(R.id.allow_custom_recommend);
        bindListeners();
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        super.onEvent(eventInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toggle again from settings, so a change made elsewhere shows up when the screen
        // returns.
        refreshToggles();
    }
}

/*
 * Shows four privacy switches backed by the inherited settings object. refreshSwitches runs from
 * initView and again on every onResume; it sets each switch from its stored value and attaches its
 * listeners. Two rows are inverted: the external-app and popup-window switches show the negation
 * of their stored flag and save the negation back. Two rows also open a TipPopup with an
 * explanation string when their query icon is tapped.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;

import app.settings2.AppSettings;
import popup.TipPopup;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;

public class PrivacySettingFragment extends BaseFragment {
    public LSettingItem dntItem;

    public LSettingItem externalAppItem;
    public LSettingItem disablePopwinItem;
    public LSettingItem sslErrAlertItem;

    public PrivacySettingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        super.onEvent(eventInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSwitches();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_setting;
    }

    @Override
    public void initView(final View root) {
        dntItem = (LSettingItem) root.findViewById(R.id.dnt_setting);
        externalAppItem = (LSettingItem) root.findViewById(R.id.external_app);
        disablePopwinItem = (LSettingItem) root.findViewById(R.id.disable_popwin);
        sslErrAlertItem = (LSettingItem) root.findViewById(R.id.ssl_err_alert);

        refreshSwitches();
    }

    /**
     * Because this also runs from onResume, it re-reads any values that changed while the screen
     * was away.
     */
    public final void refreshSwitches() {
        dntItem.setCheckedState(getSettingsForDnt(PrivacySettingFragment.this).getDoNotTrack());
        dntItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                getSettingsForDnt(PrivacySettingFragment.this).setDoNotTrack(checked);
            }
        });
        // Inverted: the switch is checked when getExternalApp is false, and a tap saves !checked;
        // e.g. checking it stores false.
        externalAppItem.setCheckedState(!getSettingsForExternalApp(PrivacySettingFragment.this).getExternalApp());
        externalAppItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                getSettingsForExternalApp(PrivacySettingFragment.this).setExternalApp(!checked);
            }
        });
        externalAppItem.setOnLSettingItemQueryClick(new LSettingItem.OnQueryClickListener() {
            @Override
            public void onQueryClick(View v) {
                // Tapping the query icon shows the external-app explanation in a TipPopup anchored
                // to the tapped view.
                String msg = getString(R.string.external_app_description);
                TipPopup popup = new TipPopup(getActivity(), msg);
                popup.show(v, 0, 10);
            }
        });
        // Same inversion: checked means getNewWindows is false, so checking the switch stores
        // false for new windows.
        disablePopwinItem.setCheckedState(!getSettingsForDisablePopwin(PrivacySettingFragment.this).getNewWindows());
        disablePopwinItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                getSettingsForDisablePopwin(PrivacySettingFragment.this).setNewWindows(!checked);
            }
        });
        // Not inverted: the switch mirrors getSslErrAlert directly and a tap stores checked as is.
        sslErrAlertItem.setCheckedState(getSettingsForSslAlert(PrivacySettingFragment.this).getSslErrAlert());
        sslErrAlertItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                getSettingsForSslAlert(PrivacySettingFragment.this).setSslErrAlert(checked);
            }
        });
        sslErrAlertItem.setOnLSettingItemQueryClick(new LSettingItem.OnQueryClickListener() {
            @Override
            public void onQueryClick(View v) {
                String msg = getString(R.string.ssl_err_alert_detail);
                TipPopup popup = new TipPopup(getActivity(), msg);
                popup.show(v, 0, 10);
            }
        });
    }

    /**
     * PrivacySettingFragment private 方法访问器
     */
    public static AppSettings getSettingsForExternalApp(PrivacySettingFragment fragment) {
        return fragment.settings;
    }

    /**
     * All four accessors return the same settings instance, so each row's write reaches the same
     * stored values.
     */
    public static AppSettings getSettingsForDisablePopwin(PrivacySettingFragment fragment) {
        return fragment.settings;
    }

    public static AppSettings getSettingsForSslAlert(PrivacySettingFragment fragment) {
        return fragment.settings;
    }

    public static AppSettings getSettingsForDnt(PrivacySettingFragment fragment) {
        return fragment.settings;
    }
}

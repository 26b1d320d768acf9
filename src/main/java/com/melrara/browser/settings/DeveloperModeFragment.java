/*
 * Shows developer-mode toggles, each taking its first checked state from the shared `settings`
 * object in initView and writing the new state back through the matching setter when toggled. All
 * views are looked up once in initView, from the layout named by getLayoutId, before any listener
 * is attached. The exit text turns off the inspect, leak, load-time and force-VPN flags together
 * with the dev-mode flag itself. The DHID row shows the DHID held by AppContextHolder as its
 * summary and copies it to the clipboard when clicked.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;

import app.display.ClipboardUtils;
import app.util4.ToastUtils;

import core.AppContextHolder;

public class DeveloperModeFragment extends BaseFragment {

    /**
     * Toggle rows bound in initView; they stay null until it runs, so nothing may touch them
     * earlier.
     */
    public LSettingItem inspectItem;
    public LSettingItem leakItem;
    public LSettingItem loadItem;
    public LSettingItem vpnItem;
    public LSettingItem dhidItem;
    public LSettingItem mdaDhidItem;

    public LSettingItem logItem;
    public TextView exitDevModeText;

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

        return R.layout.fragment_developer_mode;
    }

    @Override
    public void initView(View view) {

        // Every lookup must come before the setup below, since each setCheckedState and listener
        // call dereferences these fields.
        inspectItem = view.findViewById(R.id.dev_inspect);
        leakItem = view.findViewById(R.id.dev_leak);
        loadItem = view.findViewById(R.id.dev_load);
        vpnItem = view.findViewById(R.id.dev_vpn);
        dhidItem = view.findViewById(R.id.dev_dhid);
        mdaDhidItem = view.findViewById(R.id.dev_mda_dhid);
        logItem = view.findViewById(R.id.dev_log);
        exitDevModeText = view.findViewById(R.id.exit_devmode);

        // The checked state comes from settings before the listener is attached, and each handler
        // writes isChecked straight back to the same setting.
        inspectItem.setCheckedState(settings.getInspect());
        inspectItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                settings.setInspect(isChecked);
            }
        });
        leakItem.setCheckedState(settings.getLeakCanary());
        leakItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                settings.setLeakCanary(isChecked);
            }
        });
        loadItem.setCheckedState(settings.getLoadTime());
        loadItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                settings.setLoadTime(isChecked);
            }
        });
        exitDevModeText.setClickable(true);
        exitDevModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every flag this screen can turn on except the dev log flag, and also
                // clears the dev-mode flag itself.
                settings.setInspect(false);
                settings.setLeakCanary(false);
                settings.setLoadTime(false);
                settings.setDevMode(false);
                settings.setForceVpn(false);
            }
        });
        vpnItem.setCheckedState(settings.getForceVpn());
        vpnItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                settings.setForceVpn(isChecked);
            }
        });
        // Never shown as checked; the toggle callback serves only as a click action here, and
        // isChecked is ignored.
        dhidItem.setCheckedState(false);
        dhidItem.setSummaryText(AppContextHolder.getInstance().getDhid());
        dhidItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Reads the DHID again at click time instead of reusing the summary text, so the
                // clipboard gets the current value.
                ClipboardUtils.copyText(AppContextHolder.getInstance().getDhid());
                ToastUtils.show(getContext(), "DHID复制成功");
            }
        });
        mdaDhidItem.setCheckedState(false);
        mdaDhidItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                ToastUtils.show(getContext(), "Mda DHID复制成功");
            }
        });

        logItem.setCheckedState(settings.getShowDevLog());
        logItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Stores the flag first, then passes the same value on to onLogChanged.
                settings.setShowDevLog(isChecked);
                onLogChanged(isChecked);
            }
        });
    }

    /**
     * Hook run after the log toggle has stored its new value in settings.
     */
    public final void onLogChanged(boolean isChecked) {
    }
}

/*
 * Shows one of two default-browser setup fragments in fl_container: style B when
 * DefaultBrowserHelper reports that manual settings are needed, style A otherwise.
 */
package com.melrara.browser.settings;

import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class DefaultBrowserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_browser;
    }

    @Override
    public void initViews(View v) {
        boolean state = DefaultBrowserHelper.isDefaultBrowser(this);
        Map<String, String> hashMap = new HashMap<>();
        // Status "1" means this app is not the default browser and "0" means it is; the map stays
        // local to this method.
        if (!state) {
            hashMap.put("status", "1");
        } else {
            hashMap.put("status", "0");
        }
        BaseFragment fragment;
        if (DefaultBrowserHelper.needsManualSettings()) {
            fragment = new SetDefaultBrowserStyleBFragment();
        } else {
            fragment = new SetDefaultBrowserStyleAFragment();
        }
        // The fragment's simple class name is used as its tag, so the two styles get different
        // tags.
        showFragment(R.id.fl_container, fragment, fragment.getClass().getSimpleName());
    }
}

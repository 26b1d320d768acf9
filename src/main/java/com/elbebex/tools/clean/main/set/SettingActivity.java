/*
 * Shows the settings screen with a white status bar and a hidden top action bar, adding
 * SettingFragment with "from_activity" set to true and the dialog enter animation.
 */
package com.elbebex.tools.clean.main.set;

import android.os.Bundle;
import android.view.View;

import bluefay.app.FragmentActivity;

import com.zenvirel.alone.entry.R;

import statusbar.StatusBarUtils;

public class SettingActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The white colour goes through StatusBarUtils as a resolved colour value and through the
        // activity's own setStatusBarColor as a resource id, both before the fragment is added.
        StatusBarUtils.getInstance(this)
                .setStatusBarColor(getResources().getColor(R.color.white))
                .apply();
        setStatusBarColor(R.color.white, true);
        getActionTopBar().setVisibility(View.GONE);

        Bundle args = new Bundle();
        args.putBoolean("from_activity", true);
        addFragment(SettingFragment.class.getName(), args, false);
        overridePendingTransition(com.bluefay.framework.R.anim.framework_dialog_enter,
                com.bluefay.framework.R.anim.framework_dialog_open_exit);
    }

}

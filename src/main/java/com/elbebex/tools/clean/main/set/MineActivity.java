/*
 * Applies the shared status-bar styling, then adds MineFragment without arguments.
 */
package com.elbebex.tools.clean.main.set;

import android.os.Bundle;

import bluefay.app.FragmentActivity;

import statusbar.StatusBarUtils;

public class MineActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.getInstance(this).apply();
        addFragment(MineFragment.class.getName(), null, false);
    }

}

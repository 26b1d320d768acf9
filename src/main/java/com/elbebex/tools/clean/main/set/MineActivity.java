package com.elbebex.tools.clean.main.set;

import android.os.Bundle;

import bluefay.app.i_2;

import statusbar.StatusBarUtils;

public class MineActivity extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the fragment is attached.
        StatusBarUtils.getInstance(this).apply();
        J0(MineFragment.class.getName(), null, false);
    }

}

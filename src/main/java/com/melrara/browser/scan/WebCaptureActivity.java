/*
 * Hosts the scan screen. It keeps the display awake while scanning, sets the title, and adds
 * WebCaptureFragment with the launching intent's extras.
 */
package com.melrara.browser.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import bluefay.app.FragmentHostActivity;

import com.elbebex.zxing.R;

public class WebCaptureActivity extends FragmentHostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTitleBar();
        setTitle(R.string.wkscan_activity_scan_title);

        Intent intent = getIntent();
        // This is skipped when savedInstanceState is non-null, so the fragment is added only on a
        // fresh launch and not again on recreation.
        if (savedInstanceState == null) {
            addFragment(WebCaptureFragment.class.getName(), intent.getExtras(), false);
        }
    }
}

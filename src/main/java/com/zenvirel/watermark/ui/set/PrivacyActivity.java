/*
 * Shows the privacy screen from its layout alone. Every hook is left empty and the base title bar
 * is turned off.
 */
package com.zenvirel.watermark.ui.set;

import android.os.Message;

import com.zenvirel.watermark.R;

import z20.BaseActivity;

import n20.EventMessage;

/**
 * 隐私
 */
public class PrivacyActivity extends BaseActivity {
	
	@Override
	public int getLayoutId() {
		return R.layout.wm_activity_privacy;
	}

	@Override
	public void initViews() {
	}

	@Override
	public  void handleMessage(Message msg) {
	}
	
	@Override
	public  void onExtra(EventMessage extra) {
	}

	@Override
	public boolean isTitleBarVisible() {
		return false;
	}
}

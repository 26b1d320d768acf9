/*
 * Shows the folder where works are saved and opens SetSaveWorkPathActivity to change it. The path
 * label is refreshed in onResume, so a path chosen on that screen appears on return without any
 * result being passed back.
 */
package com.zenvirel.watermark.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.watermark.R;

import z20.BaseActivity;

import z30.PathConfig;

import n20.EventMessage;

public class SaveWorkPathActivity extends BaseActivity {

	public TextView pathText;
	public TextView titleText;

	public static void start(Activity paramActivity)
	{
		paramActivity.startActivity(new Intent(paramActivity, SaveWorkPathActivity.class));
	}

	/**
	 * The early return keeps a set-button tap from reaching the close check.
	 */
	public void onClick(View paramView)
	{
		int i = paramView.getId();
		if (i == R.id.activity_saveworkpath_setBtn)
		{
			SetSaveWorkPathActivity.start(this);
			return;
		}
		if (i == R.id.view_title_closeImg)
		{
			finish();
		}
	}

	/**
	 * pathText must already be bound by initViews. Reading the path on each resume keeps the label
	 * in line with PathConfig after a change made elsewhere.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		pathText.setText(PathConfig.getSavePath());
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.wm_activity_saveworkpath;
	}

	@Override
	public void initViews()
	{
		bindViews();
		titleText.setText( getResString(R.string.wm_workbaocunlujin));
	}

	public final void bindViews()
	{
		pathText = findViewById(R.id.activity_saveworkpath_path);
		// This screen puts its title in the left title slot, unlike the other settings screens,
		// which hide it and use the centre slot.
		titleText = findViewById(R.id.view_title_lefttitle);
		findViewById(R.id.view_title_closeImg).setOnClickListener(this::onClick);
		findViewById(R.id.activity_saveworkpath_setBtn).setOnClickListener(this::onClick);
	}

	@Override
	public  void handleMessage(Message paramMessage) {
	}

	@Override
	public  void onExtra(EventMessage paramMessage) {
	}

	@Override
	public boolean isTitleBarVisible() {
		return false;
	}
}

/*
 * Lets the user choose between two map sources for the watermark and highlights the stored one.
 * initViews binds the two option labels into optionViews, and updateSelection highlights the index
 * read from WatermarkSettings.getWatermarkMap. Each row tap sends a stat event, stores the new
 * value and refreshes the highlight.
 */
package com.zenvirel.watermark.ui.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirel.watermark.R;

import java.util.ArrayList;
import java.util.List;

import app.watermark2.WatermarkSettings;

import y30.StatBuilder;

import z20.BaseActivity;

import n20.EventMessage;

public class MapSourceActivity extends BaseActivity {

	public TextView titleText;
	public ImageView closeImage;

	public TextView portraitText;
	public TextView landscapeText;

	/**
	 * Index 0 is the first map row and index 1 the second. A view's position must match the int
	 * that onClick stores.
	 */
	public final List<TextView> optionViews = new ArrayList<TextView>();

	public static void start(Context paramActivity) {
		paramActivity.startActivity(new Intent(paramActivity, MapSourceActivity.class));
	}

	/**
	 * Stored values other than 0 or 1 fall back to index 0, so the first row is highlighted.
	 */
	public final void updateSelection() {
		int mapSource = WatermarkSettings.getWatermarkMap();
		int i = 0;
		if (mapSource == 0) {
			i = 0;
		} else if (mapSource == 1) {
			i = 1;
		}

		for (int j = 0; j < this.optionViews.size(); j++) {
			this.optionViews.get(j).setSelected(j == i);
		}
	}

	public void onClick(View paramView) {
		int cidValue = paramView.getId();
		if (cidValue == R.id.view_title_closeImg) {
			finish();
		} else {
			// The first map row keeps the default 0 and the second sets 1. Any other id also
			// stores 0.
			int mapType =0;
			if (cidValue == R.id.activity_map_baidu_Rel) {

			} else if (cidValue == R.id.activity_map_amap_Rel) {
				mapType=1;
			}

			// The event reports the source one-based: choosing the second row stores 1 and sends
			// maptype 2.
			StatBuilder.event( "photo_set_click")
					.putObject("type","map")
					.putObject("maptype",mapType+1)
					.send();

			WatermarkSettings.setWatermarkMap(mapType);

			updateSelection();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.wm_activity_map_source;
	}

	@Override
	public void initViews() {
		bindViews();

		closeImage.setImageResource(R.drawable.wm_icon_close_black);
		titleText.setText(getResString(R.string.wm_map_title));
		optionViews.add(portraitText);
		optionViews.add(landscapeText);
		updateSelection();
	}

	public final void bindViews() {
		closeImage =  findViewById(R.id.view_title_closeImg);
		findViewById(R.id.view_title_lefttitle).setVisibility(View.GONE);
		titleText =  findViewById(R.id.view_title_centerTitle);
		titleText.setVisibility(View.VISIBLE);

		portraitText =  findViewById(R.id.tv_orientation_portrait);
		landscapeText =  findViewById(R.id.tv_orientation_landscape);
		findViewById(R.id.view_title_closeImg).setOnClickListener(this::onClick);
		findViewById(R.id.activity_map_baidu_Rel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_map_amap_Rel).setOnClickListener(this::onClick);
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

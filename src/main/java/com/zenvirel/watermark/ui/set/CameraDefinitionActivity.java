/*
 * Lets the user pick one of five camera definition options and marks the stored choice as the
 * selected row. initViews binds the views, fills optionViews in a fixed order and highlights the
 * saved option. Each row tap sends a stat event, writes the new type through
 * WatermarkSettings.setDefinition and calls updateSelection again, so the highlight follows the
 * stored value. A view's position in optionViews must equal both the index updateSelection derives
 * and the type onClick writes.
 */
package com.zenvirel.watermark.ui.set;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

public class CameraDefinitionActivity extends BaseActivity {

	public TextView titleText;
	public ImageView closeImage;

	public TextView recommendResolutionText;
	public TextView ldText;
	public TextView sdText;
	public TextView hdText;
	public TextView fhdText;
	/**
	 * Option labels in index order: LD 0, SD 1, HD 2, FHD 3, recommend 4. initViews fills this
	 * once.
	 */
	public final List<TextView> optionViews = new ArrayList<TextView>();


	public static void start(Context paramActivity) {
		paramActivity.startActivity(new Intent(paramActivity, CameraDefinitionActivity.class));
	}

	/**
	 * Maps the stored definition string to a list index and marks only that view as selected. A
	 * null or unrecognised string falls through to index 0, so LD shows as chosen. Calling equals
	 * on the literal keeps a null setting from throwing.
	 */
	public final void updateSelection() {
		String str = WatermarkSettings.getDefinitionSetting();
		int i = 0;
		if ("value_definition_type0".equals(str)) {
			i = 0;
		} else if ("value_definition_type1".equals(str)) {
			i = 1;
		} else if ("value_definition_type2".equals(str)) {
			i = 2;
		} else if("value_definition_type3".equals(str)){
			i=3;
		}else if("value_definition_recommend".equals(str)){
			i=4;
		}

		// Example: a stored "value_definition_type2" gives i = 2, so only hdText ends up selected
		// and the other four are cleared.
		for (int j = 0; j < this.optionViews.size(); j++) {
			this.optionViews.get(j).setSelected(j == i);
		}
	}

	public void onClick(View paramView) {
		int cidValue = paramView.getId();
		if (cidValue == R.id.view_title_closeImg) {
			finish();
		} else {
			// An id that matches no row leaves the type at 0, the LD value. Only the five rows and
			// the close button are wired to this handler.
			int definitionType =0;
			if (cidValue == R.id.activity_cameradefinition_fhdRel) {
				//fhd
				definitionType = 3;
			} else if (cidValue == R.id.activity_cameradefinition_hdRel) {
				//hd
				definitionType =2;
			} else if (cidValue == R.id.activity_cameradefinition_ldRel) {
				//ld
				definitionType = 0;
			} else if (cidValue == R.id.activity_cameradefinition_sdRel) {
				//sd
				definitionType = 1;
			}else if(cidValue == R.id.activity_cameradefinition_rRel){
				//recommend
				definitionType=4;
			}

			StatBuilder.event( "photo_set_click")
					.putObject("type","resolution")
					.putObject("restype",definitionType)
					.send();
			// The value must be stored before updateSelection runs, because updateSelection reads
			// it back from WatermarkSettings rather than from definitionType.
			WatermarkSettings.setDefinition(definitionType);

			updateSelection();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.wm_activity_cameradefinition;
	}

	@Override
	public void initViews() {
		bindViews();

		closeImage.setImageResource(R.drawable.wm_icon_close_black);
		titleText.setText( getResString(R.string.wm_camera_sharpness));
		// Picks one of two fixed size labels for the recommended row, split at API level 25.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1){
			recommendResolutionText.setText("约1MB");
		}else{
			recommendResolutionText.setText("约3MB");
		}
		// The order of these calls sets the indices that updateSelection and onClick rely on. A
		// second initViews call would append duplicates and shift nothing back.
		optionViews.add(ldText);
		optionViews.add(sdText);
		optionViews.add(hdText);
		optionViews.add(fhdText);
		optionViews.add(recommendResolutionText);
		updateSelection();
	}

	public final void bindViews() {
		closeImage = findViewById(R.id.view_title_closeImg);
		findViewById(R.id.view_title_lefttitle).setVisibility(View.GONE);
		titleText = findViewById(R.id.view_title_centerTitle);
		titleText.setVisibility(View.VISIBLE);

		recommendResolutionText = findViewById(R.id.tv_recommend_resolution);
		ldText = findViewById(R.id.tv_ld_solution);
		sdText = findViewById(R.id.tv_sd_solution);
		hdText = findViewById(R.id.tv_hd_solution);
		fhdText = findViewById(R.id.tv_fhd_solution);
		findViewById(R.id.view_title_closeImg).setOnClickListener(this::onClick);
		findViewById(R.id.activity_cameradefinition_ldRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_cameradefinition_sdRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_cameradefinition_hdRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_cameradefinition_fhdRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_cameradefinition_rRel).setOnClickListener(this::onClick);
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

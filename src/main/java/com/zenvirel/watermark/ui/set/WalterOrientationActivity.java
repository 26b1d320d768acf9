package com.zenvirel.watermark.ui.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.watermark.R;

import java.util.ArrayList;
import java.util.List;

import app.watermark2.WatermarkSettings;
import y30.StatBuilder;
import z20.BaseActivity;

/**
 * Picks the watermark orientation: 0 follows the device, 1 portrait, 2 landscape.
 */
public class WalterOrientationActivity extends BaseActivity {

    public final List<TextView> optionViews = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalterOrientationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_orientation;
    }

    @Override
    public void initViews() {
        findViewById(R.id.view_title_lefttitle).setVisibility(View.GONE);
        TextView titleText = findViewById(R.id.view_title_centerTitle);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getResString(R.string.wm_mark_orientation));
        findViewById(R.id.view_title_closeImg).setOnClickListener(v -> finish());
        optionViews.add(findViewById(R.id.tv_orientation_auto));
        optionViews.add(findViewById(R.id.tv_orientation_portrait));
        optionViews.add(findViewById(R.id.tv_orientation_landscape));
        int[] rows = {R.id.activity_orientation_autoRel, R.id.activity_orientation_portraitRel,
                R.id.activity_orientation_landscapeRel};
        for (int i = 0; i < rows.length; i++) {
            final int orientation = i;
            findViewById(rows[i]).setOnClickListener(v -> {
                StatBuilder.event("photo_set_click").putString("type", "orientation")
                        .putObject("orientationtype", orientation).send();
                WatermarkSettings.setWatermarkOrientation(orientation);
                updateSelection();
            });
        }
        updateSelection();
    }

    public final void updateSelection() {
        int orientation = WatermarkSettings.getWatermarkOrientation();
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setSelected(i == orientation);
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }
}

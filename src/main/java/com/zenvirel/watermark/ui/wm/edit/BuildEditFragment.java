package com.zenvirel.watermark.ui.wm.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenvirel.watermark.R;

import app.watermark3.WatermarkCountUtil;

/**
 * The edit panel of the work templates: adds the count row (its number, shown or not, and
 * whether each shot adds one).
 */
public class BuildEditFragment extends WmEditFragment {

    public EditText countEdit;
    public CheckBox countShowCheck;
    public CheckBox countAutoCheck;

    @Override
    public void onViewReady(View view) {
        view.findViewById(R.id.fragment_wmedit_countLinear).setVisibility(View.VISIBLE);
        countEdit = view.findViewById(R.id.fragment_wmedit_countEdit);
        countShowCheck = view.findViewById(R.id.fragment_wmedit_countShowCheck);
        countAutoCheck = view.findViewById(R.id.fragment_wmedit_countAutoCheck);
        super.onViewReady(view);
    }

    @Override
    public void fill() {
        super.fill();
        countEdit.setText(WatermarkCountUtil.getContent(watermarkTag));
        countShowCheck.setChecked(WatermarkCountUtil.isPositionSet(watermarkTag));
        countAutoCheck.setChecked(WatermarkCountUtil.isAutoDisabled(watermarkTag));
    }

    @Override
    public void confirm() {
        WatermarkCountUtil.saveContent(watermarkTag, countEdit.getText().toString());
        WatermarkCountUtil.savePosition(watermarkTag, countShowCheck.isChecked());
        WatermarkCountUtil.saveAuto(watermarkTag, countAutoCheck.isChecked());
        super.confirm();
    }
}

package com.zenvirel.watermark.ui.wm.edit;

import android.view.View;
import android.widget.EditText;

import com.zenvirel.watermark.R;

import app.watermark3.BabyUtils;
import app.watermark3.TemplateTypeUtil;

/**
 * The edit panel of the common templates: for baby templates it adds the baby's name row.
 */
public class CommonEditFragment extends WmEditFragment {

    public EditText babyNameEdit;

    @Override
    public void onViewReady(View view) {
        babyNameEdit = view.findViewById(R.id.fragment_wmedit_babyNameEdit);
        super.onViewReady(view);
    }

    @Override
    public void fill() {
        super.fill();
        boolean isBaby = TemplateTypeUtil.isBabyTemplate(watermarkTag);
        ((View) babyNameEdit.getParent()).setVisibility(isBaby ? View.VISIBLE : View.GONE);
        if (isBaby) {
            babyNameEdit.setText(BabyUtils.getBabyName());
        }
    }

    @Override
    public void confirm() {
        if (TemplateTypeUtil.isBabyTemplate(watermarkTag)) {
            BabyUtils.saveBabyName(babyNameEdit.getText().toString());
        }
        super.confirm();
    }
}

package com.zenvirel.watermark.ui.wm.edit;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseFragment;
import com.zenvirel.watermark.ui.edit.PictureCropActivity;
import com.zenvirel.watermark.ui.edit.view.PTTextColorView;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;

import y30.PrefsHelper;

/**
 * The edit panel of a watermark template: its title, remark, text colour and logo head. Confirm
 * stores them for the template and runs the host's finish task. BuildEditFragment and
 * CommonEditFragment add their own rows.
 */
public class WmEditFragment extends BaseFragment {

    public String watermarkTag;
    public boolean canEdit;
    public Runnable onFinish;

    public EditText titleEdit;
    public EditText remarkEdit;
    public TextView locationText;
    public TextView colorText;
    public PTTextColorView colorView;
    public String textColor;

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_wmedit;
    }

    @Override
    public void onViewReady(View view) {
        titleEdit = view.findViewById(R.id.fragment_wmedit_titleEdit);
        remarkEdit = view.findViewById(R.id.fragment_wmedit_remarkEdit);
        locationText = view.findViewById(R.id.fragment_wmedit_locationText);
        colorText = view.findViewById(R.id.fragment_wmedit_colorText);
        colorView = view.findViewById(R.id.fragment_wmedit_colorView);
        view.findViewById(R.id.fragment_wmedit_colorRel).setOnClickListener(v -> colorView.show(color -> {
            textColor = color;
            colorText.setText(color);
        }));
        view.findViewById(R.id.fragment_wmedit_logoRel).setOnClickListener(
                v -> PictureCropActivity.start(getActivity(), watermarkTag));
        view.findViewById(R.id.fragment_wmedit_confirmBtn).setOnClickListener(v -> confirm());
        view.findViewById(R.id.fragment_wmedit_closeImg).setOnClickListener(v -> {
            if (canDismiss()) {
                dismiss();
                ((View) getView().getParent()).setVisibility(View.GONE);
            }
        });
        if (watermarkTag != null) {
            fill();
        }
    }

    /**
     * Opens the panel on the template's stored values; onFinish runs after a confirm. canEdit
     * tells whether the panel was opened to edit (rather than by a tap on the watermark).
     */
    public void show(String tag, boolean canEdit, Runnable onFinish) {
        this.watermarkTag = tag;
        this.canEdit = canEdit;
        this.onFinish = onFinish;
        if (getView() != null) {
            fill();
        }
    }

    public void fill() {
        titleEdit.setText(BaseWmView.getTitle(getContext(), watermarkTag));
        remarkEdit.setText(BaseWmView.getRemark(watermarkTag));
        textColor = BaseWmView.getTextColor(watermarkTag);
        colorText.setText(textColor);
        String location = BaseWmView.currentText != null ? BaseWmView.currentText
                : manager.WatermarkManager.getInstance().getLocationText();
        locationText.setText(location);
    }

    public void confirm() {
        PrefsHelper.putString("key_wm_title" + watermarkTag, titleEdit.getText().toString());
        PrefsHelper.putString("key_wm_remark" + watermarkTag, remarkEdit.getText().toString());
        PrefsHelper.putString("key_wmtextcolor" + watermarkTag, textColor);
        if (onFinish != null) {
            onFinish.run();
        }
    }

    /** Shows a location text applied while the panel is open. */
    public void applyText(String text) {
        if (locationText != null) {
            locationText.setText(text);
        }
    }

    public void setLocation(String text) {
        applyText(text);
    }

    /** False while the colour list is open: the first back closes that list. */
    public boolean canClose() {
        if (colorView != null && colorView.getVisibility() == View.VISIBLE) {
            colorView.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /** Drops the unconfirmed edits. */
    public void close() {
        if (getView() != null && watermarkTag != null) {
            fill();
        }
    }

    public boolean canDismiss() {
        return canClose();
    }

    public void dismiss() {
        close();
    }

    @Override
    public void handleMessage(Message msg) {
    }
}

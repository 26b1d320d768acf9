/*
 * Lets the user edit a file name. The ORIGIN_NAME_TAG intent extra fills the field with the part
 * before the last dot pre-selected, the title bar's confirm icon changes with whether the field is
 * empty, and isNameValid checks the entered text.
 */
package com.elbebex.download;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.elbebex.filemanager.views.TitleBarView;
import com.elbebex.tools.filemanager.R;

import app.ui.base.BaseActivity;

public class ModifyFileNameBaseActivity extends BaseActivity {

    public EditText nameEdit;
    public String originName;
    public String suffix;
    public TitleBarView titleBar;
    @Override
    public int getLayoutId() {
        return R.layout.file_activity_modify_name;
    }

    @Override
    public void initViews(View view) {
        this.titleBar = view.findViewById(R.id.tbv_setting);
        this.nameEdit = view.findViewById(R.id.modify_name);

        originName = getIntent().getStringExtra("ORIGIN_NAME_TAG");

        nameEdit.setText(originName);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                titleBar.setConfirmImageRes(TextUtils.isEmpty(nameEdit.getText()) ? R.drawable.favorite_edit_confirm : R.drawable.iv_ok);
            }
        });

        if (originName != null) {
            // Only names ending in ".apk" get a suffix ("apk"); any other extension gives an empty
            // string.
            suffix = originName.endsWith(".apk") ? "apk" : "";
            int index = originName.lastIndexOf(".");
            nameEdit.setFocusable(true);
            nameEdit.setFocusableInTouchMode(true);
            // Selects up to the last dot: "report.pdf" selects "report" (0 to 6), a name with no
            // dot is selected whole, and ".hidden" gives an empty selection.
            nameEdit.setSelection(0, index == -1 ? originName.length() : index);
            nameEdit.requestFocus();
        }
    }

    /**
     * Rejects text that is blank after trimming or that contains "../"; anything else passes,
     * including a plain "/".
     */
    public boolean isNameValid() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            return false;
        }
        if (nameEdit.getText().toString().contains("../")) {
            return false;
        }
        return true;
    }


}

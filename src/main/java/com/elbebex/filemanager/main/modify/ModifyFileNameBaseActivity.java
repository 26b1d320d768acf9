/*
 * Base rename screen that loads the current name from the intent extra into an edit field and
 * preselects the part before the last dot. It also keeps the title bar's confirm icon in step with
 * whether the field is empty. Subclasses add the button behavior and call isNameValid before
 * accepting input.
 */
package com.elbebex.filemanager.main.modify;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.elbebex.filemanager.views.TitleBarView;
import com.elbebex.tools.filemanager.R;

import activity.BaseActivity;

public class ModifyFileNameBaseActivity extends BaseActivity {

    public TitleBarView titleBar;
    public EditText nameEditText;
    public String extension;
    public String originalName;

    @Override
    public int getLayoutId() {
        return R.layout.file_activity_modify_name;
    }

    @Override
    public void initView(View view) {
        titleBar = findViewById(R.id.tbv_setting);
        nameEditText = findViewById(R.id.modify_name);
        originalName = getIntent().getStringExtra("ORIGIN_NAME_TAG");
        nameEditText.setText(originalName);
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, so the icon switches as soon as the field becomes empty or
            // non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                titleBar.setConfirmImageRes(TextUtils.isEmpty(nameEditText.getText()) ?
                        R.drawable.favorite_edit_confirm : R.drawable.iv_ok);
            }
        });
        // Without the extra, the field stays empty and nothing is selected or focused.
        if (originalName != null) {
            extension = originalName.endsWith(".apk") ? "apk" : "";
            // Example: "notes.txt" gives index 5, which selects "notes"; a name with no dot is
            // selected whole.
            int suffixFromIdx = originalName.lastIndexOf(".");
            nameEditText.setFocusable(true);
            nameEditText.setFocusableInTouchMode(true);

            // Select the name without its extension
            nameEditText.setSelection(0, suffixFromIdx == -1 ? originalName.length() : suffixFromIdx);
            nameEditText.requestFocus();
        }
    }

    /**
     * Requires a non-blank trimmed name and rejects any text that contains "../".
     */
    public boolean isNameValid() {
        return !TextUtils.isEmpty(nameEditText.getText().toString().trim())
                && !nameEditText.getText().toString().contains("../");
    }

}

package com.zenvirel.watermark.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirel.watermark.R;

import java.io.File;

import y30.ToastUtil;
import z20.BaseActivity;
import z30.PathConfig;

/**
 * Changes the folder the camera saves to: the typed folder is kept when it exists or can be
 * made.
 */
public class SetSaveWorkPathActivity extends BaseActivity {

    public EditText pathEdit;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SetSaveWorkPathActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_setsaveworkpath;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.view_title_lefttitle)).setText(getResString(R.string.wm_workbaocunlujin));
        findViewById(R.id.view_title_closeImg).setOnClickListener(v -> finish());
        pathEdit = findViewById(R.id.activity_setsaveworkpath_edit);
        pathEdit.setText(PathConfig.getSavePath());
        findViewById(R.id.activity_setsaveworkpath_saveBtn).setOnClickListener(v -> save());
    }

    public void save() {
        String path = pathEdit.getText().toString().trim();
        File dir = new File(path);
        if (TextUtils.isEmpty(path) || !(dir.isDirectory() || dir.mkdirs())) {
            ToastUtil.show(getResString(R.string.wm_path_invalid));
            return;
        }
        PathConfig.setSavePath(dir.getAbsolutePath());
        finish();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }
}

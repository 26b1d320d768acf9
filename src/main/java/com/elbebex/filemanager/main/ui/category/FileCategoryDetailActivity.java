/*
 * Shows the files of one category, chosen by the FileCategory class passed in the "source" extra.
 * initView titles the screen from that class's type entry and hands the class to the layout's
 * FileCategoryDetailFragment, which loads the list.
 */
package com.elbebex.filemanager.main.ui.category;

import android.view.View;

import com.elbebex.filemanager.views.FileTitleBarView;
import com.elbebex.tools.filemanager.R;

import app.filecategory.FileCategory;
import app.filetype.MimeTypeManager;

import activity.BaseActivity;

public class FileCategoryDetailActivity extends BaseActivity {

    public FileTitleBarView titleBar;

    public FileCategoryDetailFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.file_activity_detail_category;
    }

    @Override
    public void initView(View view) {
        titleBar = findViewById(R.id.file_manager_category_title);

        // 传入类型未空，UI退出
        if (getIntent() == null || getIntent().getSerializableExtra("source") == null) {
            finish();
            return;
        }

        // The extra is cast to a FileCategory class without a check; the null check above
        // guarantees only that it is present.
        Class<? extends FileCategory> clazz = (Class<? extends FileCategory>) getIntent().getSerializableExtra("source");
        titleBar.setTitle(getString(MimeTypeManager.getInstance().findType(clazz).getTitleRes()));
        titleBar.setTitleBarBackListener(this::exit);
        fragment = (FileCategoryDetailFragment)getSupportFragmentManager()
                .findFragmentById(R.id.detail_category_fragment);
        fragment.setPageClass(clazz);
    }

    private void exit() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first lets the fragment consume a pending show; only if it does not will the
        // activity close.
        if (fragment != null && fragment.consumePendingShow()) {
            return;
        }
        super.onBackPressed();
    }
}

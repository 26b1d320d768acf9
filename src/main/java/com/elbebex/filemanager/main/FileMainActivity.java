/*
 * Title-less activity that shows FileCategoryFragment in R.id.file_browser_fragment once storage
 * read and write permissions are granted. initViews creates the fragment. Each onResume re-checks
 * the permissions, placing the fragment when they are granted and closing the activity when they
 * are denied. On API 23 and later, onDestroy clears the permission checker's pending list. A back
 * press always ends the activity.
 */
package com.elbebex.filemanager.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import permissioncheck.PermissionChecker;

import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.filemanager.main.ui.category.FileCategoryFragment;
import com.elbebex.tools.filemanager.R;

import app.media.PermissionHelper;

import app.ui.base.BaseActivity;

/**
 * 文件管理首页
 */
public class FileMainActivity extends BaseActivity {

    /**
     * Set in initViews; addCategoryFragment uses it, so it must exist before the permission
     * callback fires.
     */
    private FileCategoryFragment categoryFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_file_browser;
    }

    @Override
    public void initViews(View layout) {
        categoryFragment = new FileCategoryFragment();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Events are received but ignored here.
     */
    @Override
    public void onEvent(EventInfo eventInfo) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the activity repeats the check and, when granted,
        // replaces the fragment again.
        PermissionHelper.checkAndRequestPermissions(this, new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                addCategoryFragment();
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default handling so back closes the activity even when super only
        // pops a fragment.
        finish();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime permissions exist from API 23 (M), so only there is the pending list cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionChecker.getInstance().getPendingPermissions().clear();
        }
    }

    private void addCategoryFragment() {
        // Tagged with the class's simple name; commitAllowingStateLoss lets the callback commit
        // even after the activity's state has been saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.file_browser_fragment, categoryFragment, categoryFragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}

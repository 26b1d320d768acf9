/*
 * Lists recently opened text files and drives the selection controls of its title bar. refreshList
 * reads recent records from RecentTxtDao, converts each to a FileInfo and hands the list to the
 * FileRecentTxtPage fragment from the layout. It runs in initView and again on every resume, so
 * the list follows changes made elsewhere. The title bar's text buttons call back here to leave
 * edit mode or to toggle select-all on the page.
 */
package com.elbebex.filemanager.main.recenttxt;

import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.db.bean.RecentTxt;
import com.elbebex.filemanager.views.DownloadTitleBarView;
import com.elbebex.tools.filemanager.R;

import java.util.ArrayList;
import java.util.List;

import app.filedb.RecentTxtDao;

import app.media.ResourceUtils;

import activity.BaseActivity;

public class FileRecentTxtActivity extends BaseActivity {

    public DownloadTitleBarView titleBar;

    public FileRecentTxtPage recentTxtPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_recent_txt;
    }

    @Override
    public void initView(View view) {
        titleBar = findViewById(R.id.file_manager_recent_txt_title);
        // The fragment is looked up before refreshList runs, because refreshList writes the list
        // into it.
        recentTxtPage = (FileRecentTxtPage) getSupportFragmentManager().findFragmentById(R.id.file_manager_recent_txt_fragment);
        // 刷新列表
        refreshList();
        titleBar.setTitleBarConfirmTextListener(this::cancelSelection);
        titleBar.setTitleBarBackTextListener(this::toggleSelectAll);
    }

    private void cancelSelection(View view) {
        recentTxtPage.setEditMode(false);
        recentTxtPage.clearSelection();
    }

    /**
     * The page sets this label through setSelectAllLabel, so its current text tells which action
     * applies; any other text does nothing.
     */
    private void toggleSelectAll(View view) {
        TextView backTitle = (TextView) view;
        if (backTitle.getText().equals(ResourceUtils.getString(R.string.base_select_all))) {
            recentTxtPage.selectAll(true);
        } else if (backTitle.getText().equals(ResourceUtils.getString(R.string.base_select_all_cancel))) {
            recentTxtPage.selectAll(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * 刷新列表
     */
    public final void refreshList() {
        // Each record becomes one FileInfo in query order; an empty result gives the page an empty
        // list.
        List<RecentTxt> recentTxtDaoList = RecentTxtDao.getInstance().queryRecent();
        ArrayList<FileInfo> recentTxtList = new ArrayList<>();
        for (RecentTxt recentTxt : recentTxtDaoList) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setName(recentTxt.getFileName());
            fileInfo.setExtension(recentTxt.getExtension());
            fileInfo.setFilePath(recentTxt.getFilePath());
            fileInfo.setCreateTime(recentTxt.getCreateTime());
            fileInfo.setId(recentTxt.getOriginalId());
            fileInfo.setDeleteSelected(recentTxt.isDeleteSelected());
            fileInfo.setSize(recentTxt.getSize());
            fileInfo.setType(recentTxt.getType());
            recentTxtList.add(fileInfo);
        }
        recentTxtPage.setFileList(recentTxtList);
    }

}

/*
 * Hosts a tabbed list of pages, built by TabFactory for the page type, in which items can be
 * multi-selected. Clicks from the top toolbar and the bottom bar arrive in onClickChild. From
 * there they go to the BaseEditAbleFragment on the current tab for select all, share, delete or
 * more operations. Fragments report back through the callbacks: onUpdate enters edit mode and
 * locks tab switching, onError shows the selection count, and onReady leaves edit mode.
 * resetEditMode restores title mode and clears the selection; back, cancel, page change and
 * onReady all call it.
 */
package com.elbebex.filemanager.main.image.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.base.MultiToolBarView;
import com.elbebex.filemanager.main.dialog.FileManagerMoreOperationDialog;
import com.elbebex.filemanager.main.image.fragment.BaseEditAbleFragment;
import com.elbebex.filemanager.main.image.fragment.PhotoAlbumFragment;
import com.elbebex.filemanager.main.image.ui.EditMultiBottomBar;
import com.elbebex.filemanager.views.CustomScrollViewPager;
import com.elbebex.filemanager.views.PagerSlidingTabStrip;
import com.elbebex.tools.filemanager.R;

import java.util.List;

import app.callback.ErrorCallback;
import app.callback.ReadyCallback;
import app.callback.UpdateCallback;

import app.media.ShareUtils2;

import listener.OnClickChildListener;

import filemanager.ui.AlbumPagerAdapter;

import share.ShareDialog;

import photo.model.TabItem;

import photo.TabFactory;

import share.ShareTarget;

import base.BaseActivity;

/**
 * 可编辑列表界面（多选状态界面）
 */
public class EditAbleListActivity extends BaseActivity implements ErrorCallback, ReadyCallback,
        UpdateCallback, OnClickChildListener, ViewPager.OnPageChangeListener {

    public String title;
    public String pageType;

    public MultiToolBarView toolBar;
    public EditMultiBottomBar bottomBar;
    public PagerSlidingTabStrip tabStrip;
    public CustomScrollViewPager viewPager;

    public List<TabItem> tabs; //tab信息
    /**
     * Index of the shown tab, updated only in onPageSelected. With a single tab no page listener
     * is added, so it stays 0.
     */
    public int currentPage;
    public int lastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set. The extras are read before
        // super.onCreate so that pageType and title are ready when initViews uses them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            pageType = intent.getStringExtra("page_type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_editable_list;
    }

    @Override
    public void initViews(View contentView) {
        toolBar = (MultiToolBarView) findViewById(R.id.tool_bar);
        bottomBar = (EditMultiBottomBar) findViewById(R.id.bottom_bar);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab);
        viewPager = (CustomScrollViewPager) findViewById(R.id.view_pager);

        toolBar.setModeAndTitle(pageType, title);
        bottomBar.setData(pageType);
        //切换到标题栏模式
        toolBar.showTitleMode();
        //隐藏底部多选按钮栏
        bottomBar.hide();

        //设置事件点击监听
        toolBar.setOnClickChildListener(this);
        bottomBar.setOnClickChildListener(this);

        //根据页面类型创建tab
        tabs = TabFactory.createTabs(pageType);

        AlbumPagerAdapter pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setPages(tabs);
        viewPager.setAdapter(pagerAdapter);

        // The tab strip and page listener are used only when there is more than one tab; with a
        // single tab the strip is hidden.
        if (tabs.size() > 1) {
            tabStrip.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(this);
        } else {
            tabStrip.setVisibility(View.GONE);
        }

        // 为每个可编辑页面设置监听
        for (TabItem item : tabs) {
            // The activity becomes the action, selection and edit listener of each editable
            // fragment. The fragments then drive the toolbar and bottom bar through the callback
            // methods below.
            Fragment frg = item.fragment;
            if (frg instanceof BaseEditAbleFragment) {
                BaseEditAbleFragment f = (BaseEditAbleFragment) frg;
                f.setActionListener(this);
                f.setSelectionListener(this);
                f.setEditListener(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only closes the activity when nothing is being edited.
        if (isEditing()) {
            resetEditMode();
        } else {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * 双tab布局下的页面滑动监听
     */
    @Override
    public void onPageSelected(int i) {
        // resetEditMode runs before currentPage is updated, so it clears the selection on the page
        // being left, not on the newly selected one.
        if (lastPage != i) {
            if (isEditing()) {
                resetEditMode();
            }
        }
        currentPage = i;
        lastPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 处理标题栏和底部栏的点击事件
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClickChild(View view) {
        int vId = view.getId();
        // 全选
        if (vId == R.id.tv_left) {
            toggleSelectAll();
            //返回关闭
        } else if (vId == R.id.iv_left) {
            finish();
            //取消
        } else if (vId == R.id.tv_right) {
            if (isEditing()) {
                resetEditMode();
            }
            //权限不进行事件处理
        } else if (vId == R.id.iv_right || vId == R.id.ll_privacy) {
            //分享
        } else if (vId == R.id.ll_share) {
            shareSelected();
            //删除
        } else if (vId == R.id.ll_delete) {
            deleteSelected();
            //更多
        } else if (vId == R.id.ll_more) {
            showMoreOperations();
        }
    }

    /**
     * Reads the page from the pager's current item and uses the fragment's selected count to
     * choose between stopEdit and startEdit. It returns false in every case.
     */
    public final boolean toggleSelectAll() {
        int selCount = 0;
        int position = viewPager.getCurrentItem();
        TabItem tabItem = tabs.get(position);
        if (tabItem.fragment instanceof BaseEditAbleFragment) {
            BaseEditAbleFragment f = (BaseEditAbleFragment) tabItem.fragment;
            selCount = f.getSelectedCount();
            if (selCount == 2) {
                f.stopEdit();
            } else {
                f.startEdit();
            }
        }
        return false;
    }

    public final void deleteSelected() {
        int position = viewPager.getCurrentItem();
        TabItem tabItem = tabs.get(position);
        if (tabItem.fragment instanceof BaseEditAbleFragment) {
            BaseEditAbleFragment f = (BaseEditAbleFragment) tabItem.fragment;
            f.showDeleteDialog();
        }
    }

    /**
     * Only BaseEditAbleFragment pages can be in edit mode; any other page reports false.
     */
    public final boolean isEditing() {
        TabItem tabItem = tabs.get(currentPage);
        if (tabItem.fragment instanceof BaseEditAbleFragment) {
            BaseEditAbleFragment f = (BaseEditAbleFragment) tabItem.fragment;
            return f.isEditMode();
        }
        return false;
    }

    @Override
    public void onError(int selCount, String msg, String name) {
        //显示多选个数提示
        toolBar.showSelectAllLeft(selCount);
        //显示底部按钮并更新计数提示
        bottomBar.updateCheckedState(selCount, msg, name);
    }

    /**
     * Enters edit mode. Besides swapping the bars, it locks tab clicks and swiping so the page
     * cannot change while items are selected.
     */
    @Override
    public void onUpdate() {
        //切换布局，顶部标题栏切换为多选栏,顶部工具栏切换布局
        toolBar.showNormalMode();
        //显示底部多选按钮栏
        bottomBar.show();
        //禁止Tab点击
        tabStrip.setTabClickAble(false);
        //设置页面不可左右滑动
        viewPager.setScrollable(false);

    }

    /**
     * A fragment's ready signal is handled like a cancel: edit mode is reset.
     */
    @Override
    public void onReady() {
        resetEditMode();
    }

    /**
     * 退出编辑模式
     */
    public final void resetEditMode() {
        //切换到标题栏模式
        toolBar.showTitleMode();
        //隐藏底部多选按钮栏
        bottomBar.hide();
        //允许Tab点击
        tabStrip.setTabClickAble(true);
        //设置页面可以左右滑动
        viewPager.setScrollable(true);
        // Only the fragment on the current page is cleared and refreshed.
        TabItem tabItem = tabs.get(currentPage);
        //停止多选状态
        if (tabItem.fragment instanceof BaseEditAbleFragment) {
            BaseEditAbleFragment f = (BaseEditAbleFragment) tabItem.fragment;
            f.clearAndRefresh();
        }
    }

    //分享
    public final void shareSelected() {
        TabItem tabItem = tabs.get(currentPage);
        if (tabItem.fragment instanceof BaseEditAbleFragment) {
            BaseEditAbleFragment f = (BaseEditAbleFragment) tabItem.fragment;
            List<String> filePaths = f.getSelectedPaths();
            // Nothing happens when there is no selection. Otherwise share targets are queried with
            // the file count and page type and shown in a ShareDialog.
            if (filePaths != null && filePaths.size() > 0) {
                List<ShareTarget> targets =
                        ShareUtils2.queryShareTargets(this, filePaths.size(), pageType);
                //暴露文件路径及类型用于分享
                new ShareDialog(this, targets, false,
                        filePaths, pageType).show();
            }
        }
    }

    public final void showMoreOperations() {
        TabItem tabItem = tabs.get(currentPage);
        if (tabItem.fragment instanceof BaseEditAbleFragment) {
            BaseEditAbleFragment f = (BaseEditAbleFragment) tabItem.fragment;
            List<FileInfo> fileInfos = f.getSelectedFiles();
            FileManagerMoreOperationDialog dialog = new FileManagerMoreOperationDialog();
            dialog.setFileInfos(fileInfos);
            // Rename is turned off for PhotoAlbumFragment pages. The dialog reads the list and
            // this flag when building its views, so both are set before showIn.
            dialog.setRenameAllowed(!(tabItem.fragment instanceof PhotoAlbumFragment));
            dialog.showIn(this, "FileManagerMoreOperationDialog");
        }
    }

}

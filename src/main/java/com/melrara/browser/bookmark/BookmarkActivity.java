/*
 * Runs the bookmark screen: a two-page ViewPager, a top toolbar that switches between a titled
 * back bar and an edit bar (Done and Select all), and a bottom bar whose buttons add a folder,
 * delete or move items. The root list fragment (urlFragment) and, once event 1251 opens a folder,
 * a second FavoriteUrlFragment shown in folderContainer call back into this activity on edit-mode
 * and selection changes. The shared field mode (1 root, 2 folder) and currentFragment decide which
 * fragment a click, delete or move applies to. The bottom-right button's tag ("ADD_FOLDER" or
 * "DELETE") records its current action, and updateRightButton restyles the bar from that tag.
 */
package com.melrara.browser.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.browser.util.EventPoster;
import app.display.ResourceUtils;
import app.ui.base.BaseActivity;
import app.util4.StatusBarUtil;
import app.util4.ToastUtils;

import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.view.MultiToolBarView;
import com.melrara.browser.view.PagerSlidingTabStrip;

import adapter.BookmarkPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bookmark.BookmarkDeleteListener;
import bookmark.BookmarkSelectionListener;
import bookmark.BookmarkToolbarListener;

/**
 * Every FavoriteUrlFragment created here is given this activity through its three setters, so
 * edit-mode, selection and delete callbacks from both the root list and an opened folder arrive
 * here.
 */
public class BookmarkActivity extends BaseActivity implements BookmarkSelectionListener,
        View.OnClickListener, BookmarkToolbarListener, BookmarkDeleteListener {
    public MultiToolBarView toolBar;
    public View bottomBar;
    public TextView rightButton;
    public TextView leftButton;
    public ViewGroup container;
    public ViewGroup folderContainer;

    public BookmarkPagerAdapter pagerAdapter;
    public FavoriteUrlFragment urlFragment;
    public FavoriteListFragment listFragment;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Index of the selected pager page, kept by onPageSelected; the bottom-right button does
     * nothing unless it is 0.
     */
    public int page;
    public boolean needRefresh;
    public int mode = 1; // 1: top-level list, 2: inside an opened folder
    /**
     * Fragment of the currently opened folder; it is set together with mode 2 when event 1251
     * arrives and cleared together with mode 1 in onBackPressed.
     */
    public FavoriteUrlFragment currentFragment = null;

    /**
     * Any callbacks queued on this handler are dropped in onDestroy.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookmark;
    }

    @Override
    public void initViews(View view) {
        tabStrip = findViewById(R.id.favorite_activity_sliding_tab);
        viewPager = findViewById(R.id.favorite_activity_pager);
        toolBar = findViewById(R.id.favorite_activity_title);
        bottomBar = findViewById(R.id.rl_bottom);
        rightButton = findViewById(R.id.tv_bottom_right);
        leftButton = findViewById(R.id.tv_bottom_left);
        container = findViewById(R.id.fl_bookmark_container);
        folderContainer = findViewById(R.id.fl_bookmark_folder_container);
        urlFragment = new FavoriteUrlFragment();
        listFragment = new FavoriteListFragment();
        // The same activity is registered for all three callbacks so the toolbar and bottom bar
        // follow this fragment's edit state.
        urlFragment.setListener(this);
        urlFragment.setCallback(this);
        urlFragment.setActionListener(this);
        pagerAdapter = new BookmarkPagerAdapter(getApplicationContext(), getSupportFragmentManager(),
                listFragment, urlFragment);
        // setting adapter
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
                // Switching to page 1 drops any edit mode via resetToolbar, and the bottom bar is
                // shown only on page 0.
                if (position == 1) {
                    resetToolbar();
                }
                bottomBar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        toolBar.titleTextView.setText(R.string.favorite_history_favorite);
        toolBar.leftTextView.setVisibility(View.GONE);
        toolBar.rightTextView.setVisibility(View.GONE);
        toolBar.titleBackLayout.setOnClickListener(this::onBackClick);
        // The tag must be set before updateRightButton runs, because that method calls
        // getTag().toString() and a null tag would throw.
        rightButton.setTag("ADD_FOLDER");
        updateRightButton();
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark icons (light mode) to match the white title bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message at once.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume leaves edit mode, for example after returning from HandleBookmarkActivity.
        resetToolbar();
    }

    /**
     * Calls deleteSelected on the root fragment and on any opened folder fragment, hides the
     * edit-mode toolbar texts, shows the back area again and returns the bottom-right button to
     * its add-folder state.
     */
    public final void resetToolbar() {
        urlFragment.deleteSelected();
        if (currentFragment != null) {
            currentFragment.deleteSelected();
        }
        toolBar.rightTextView.setVisibility(View.GONE);
        toolBar.rightImageView.setVisibility(View.GONE);
        toolBar.leftTextView.setVisibility(View.GONE);
        toolBar.titleBackLayout.setVisibility(View.VISIBLE);
        rightButton.setTag("ADD_FOLDER");
        updateRightButton();
    }

    public void updateRightButton() {
        // The "DELETE" state shows the bottom bar with the move button and a red delete label; any
        // other tag shows "add folder", hides the move button and, inside a folder (mode 2), hides
        // the whole bottom bar.
        if (TextUtils.equals(rightButton.getTag().toString(), "DELETE")) {
            bottomBar.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setTextColor(ResourceUtils.getColor(R.color.red));
            rightButton.setText(R.string.base_delete);
        } else {
            rightButton.setTextColor(ResourceUtils.getColor(R.color.base_edit_text_color));
            rightButton.setText(R.string.favorite_add_folder);
            leftButton.setVisibility(View.GONE);
            if (mode == 2) {
                bottomBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clicks on the toolbar's left and right texts now go to onClick, which handles them under the
     * tv_left and tv_right ids.
     */
    @Override
    public void onEditModeEnter() {
        toolBar.rightTextView.setText(R.string.base_done);
        toolBar.rightImageView.setVisibility(View.GONE);
        toolBar.rightTextView.setTextColor(ResourceUtils.getColor(R.color.blue_0285F0));
        toolBar.leftTextView.setText(R.string.base_select_all);
        toolBar.rightTextView.setVisibility(View.VISIBLE);
        toolBar.leftTextView.setVisibility(View.VISIBLE);
        toolBar.titleBackLayout.setVisibility(View.GONE);
        toolBar.rightTextView.setOnClickListener(this);
        toolBar.leftTextView.setOnClickListener(this);
        rightButton.setTag("DELETE");
        updateRightButton();
    }

    @Override
    public void onEditModeExit() {
        resetToolbar();
    }

    @Override
    public void onSelectionChanged(int selectedCount, String firstSelectedItemTitle, String title) {
        rightButton.setTextColor(ResourceUtils.getColor(R.color.red));
        toolBar.leftTextView.setVisibility(View.VISIBLE);
        if (selectedCount == 2) {
            toolBar.leftTextView.setText(R.string.base_select_all_cancel);
        } else {
            toolBar.leftTextView.setText(R.string.base_select_all);
            if (selectedCount == 0) {
                rightButton.setTextColor(ResourceUtils.getColor(R.color.grey_b2b2b2));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is always forwarded to the root fragment first; only request 21 with
        // RESULT_OK also ends an active root edit mode.
        urlFragment.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == RESULT_OK) {
            if (urlFragment.isEditMode()) {
                resetToolbar();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one level per press: folder edit mode, then the open folder, then root edit
        // mode, and only then finishes.
        if (currentFragment != null && currentFragment.isEditMode()) {
            resetToolbar();
            return;
        }

        if (currentFragment != null) {
            // The folder fragment stays inside folderContainer but hidden; the next folder opened
            // replaces it.
            mode = 1;
            currentFragment = null;
            container.setVisibility(View.VISIBLE);
            folderContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            toolBar.titleTextView.setText(R.string.favorite_history_favorite);
            return;
        }

        if (urlFragment.isEditMode()) {
            resetToolbar();
            return;
        }

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Done: leaves edit mode for whichever fragment is active in the current mode; in
            // folder mode without a fragment nothing happens.
            case R.id.tv_right:
                if (mode == 1) {
                    if (urlFragment.isEditMode()) {
                        resetToolbar();
                    }
                } else {
                    if (currentFragment == null) {
                        return;
                    }
                    if (currentFragment.isEditMode()) {
                        resetToolbar();
                    }
                }
                break;
            case R.id.tv_left:
                String state = "1";
                if (mode == 1) {
                    // When the active fragment's selected count is not 2, onEditStart is called
                    // and the label becomes "cancel select all"; at 2, exitEditMode is called and
                    // the label returns to Select all.
                    if (urlFragment.getSelectedCount() != 2) {
                        urlFragment.onEditStart();
                        toolBar.leftTextView.setText(R.string.base_select_all_cancel);
                        state = "0";
                    } else {
                        urlFragment.exitEditMode();
                        toolBar.leftTextView.setText(R.string.base_select_all);
                    }
                    toolBar.leftTextView.setVisibility(View.VISIBLE);
                    Map<String, String> args = new HashMap<>();
                    args.put("state", state);
                } else {
                    if (currentFragment == null) {
                        return;
                    }
                    if (currentFragment.getSelectedCount() != 2) {
                        currentFragment.onEditStart();
                        toolBar.leftTextView.setText(R.string.base_select_all_cancel);
                        state = "0";
                    } else {
                        currentFragment.exitEditMode();
                        toolBar.leftTextView.setText(R.string.base_select_all);
                    }
                    toolBar.leftTextView.setVisibility(View.VISIBLE);
                    Map<String, String> args = new HashMap<>();
                    args.put("state", state);
                }
                break;
            case R.id.tv_bottom_right:
                // Ignored unless the first pager page is showing.
                if (page != 0) {
                    break;
                }
                // In delete state the active fragment shows its confirm dialog; otherwise
                // HandleBookmarkActivity opens in ADD_FOLDER state.
                if (TextUtils.equals(rightButton.getTag().toString(), "DELETE")) {
                    if (mode == 1) {
                        urlFragment.showDeleteConfirm(R.string.delete_favorite_item_tips,
                                R.string.favorite_delete_message, R.string.base_delete);
                    } else {
                        if (currentFragment == null) {
                            return;
                        }
                        currentFragment.showDeleteConfirm(R.string.delete_favorite_item_tips,
                                R.string.favorite_delete_message, R.string.base_delete);
                    }
                } else {
                    Intent intent = new Intent(this, HandleBookmarkActivity.class);
                    intent.putExtra("state", HandleBookmarkActivity.State.ADD_FOLDER);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bottom_left:
                // parentId stays 0 and no folder counts as selected when mode is 2 but no folder
                // fragment exists.
                long parentId = 0;
                boolean isContainFolder = false;
                if (mode == 1) {
                    parentId = urlFragment.getParentId();
                    isContainFolder = urlFragment.hasFolderSelected();
                } else {
                    if (currentFragment != null) {
                        parentId = currentFragment.getParentId();
                        isContainFolder = currentFragment.hasFolderSelected();
                    }
                }
                // A selection that contains a folder cannot be moved: a toast is shown and no
                // activity is started.
                if (isContainFolder) {
                    ToastUtils.showText(this, ResourceUtils.getString3(R.string.msg_bookmark_move_folder_error));
                    break;
                }
                Intent intent = new Intent(this, HandleBookmarkActivity.class);
                // Opens the folder list in move mode, passing the current parent id so the chooser
                // knows where the items are now.
                intent.putExtra("state", HandleBookmarkActivity.State.FOLDER_LIST);
                intent.putExtra("folder_id", parentId);
                intent.putExtra("isMoveFolder", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onEvent(EventInfo info) {
        switch (info.getId()) {
            case 1117:
                // Event 1117 carries a list of bookmarks; the unchecked cast assumes that payload,
                // and only the root list is refreshed.
                List<BookmarkItem> items = (List<BookmarkItem>) info.getObj();
                urlFragment.refreshList(items);
                needRefresh = true;
                break;
            case 1118:
                needRefresh = true;
                break;
            case 1252:
                if (mode == 1) {
                    // Event 1252 carries a Long folder id; the selection of the active fragment is
                    // moved there, and then code 1250 is posted.
                    urlFragment.moveSelectedToFolder((Long) info.getObj());
                } else {
                    currentFragment.moveSelectedToFolder((Long) info.getObj());
                }
                EventPoster.postCode(1250);
                break;
            case 1251:
                // open a folder in its own fragment
                BookmarkItem item = (BookmarkItem) info.getObj();
                // A null payload for event 1251 leaves the screen unchanged.
                if (item == null) {
                    return;
                }
                mode = 2;
                toolBar.titleTextView.setText(item.getTitle());
                currentFragment = new FavoriteUrlFragment();
                currentFragment.parentFolder = item;
                currentFragment.setListener(this);
                currentFragment.setCallback(this);
                currentFragment.setActionListener(this);
                // commitNow attaches the new folder fragment at once, so it is in place before the
                // containers swap visibility.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_bookmark_folder_container,
                        currentFragment).commitNow();
                bottomBar.setVisibility(View.GONE);
                folderContainer.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                break;
            case 1101:
                // Event 1101 closes the screen.
                finish();
                break;
        }
    }
}

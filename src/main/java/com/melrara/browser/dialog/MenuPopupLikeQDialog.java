/*
 * Shows the browser's main menu as a grid of entries and runs the chosen entry's action: opening
 * bookmarks, history, downloads, tools or settings, bookmarking the current page, or posting event
 * codes through EventPoster for share, refresh, exit and private mode. buildMenuItems makes the
 * list once in initView, and the grid adapter and onItemClick both index that same list, so
 * positions line up. The tab set through setWebViewSupplier supplies the page for bookmarking and
 * the tools menu, and is released on dismiss. Most actions are reported to analytics with a fixed
 * index before the menu closes.
 */
package com.melrara.browser.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.base.db.HistoryItem;
import com.melrara.browser.base.ui.BaseDialog;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.bookmark.BookmarkActivity;
import com.melrara.browser.bookmark.EditBookmarkActivity;
import com.melrara.browser.browser.history.HistoryActivity;
import com.melrara.browser.browser.tools.MenuToolsPopupLikeQDialog;
import com.melrara.browser.settings.SettingActivity;
import com.melrara.browser.webcore.MixedWebView;

import java.util.ArrayList;

import analytics.EventReporter;

import app.browser.util.CurrentUser;
import app.browser.util.EventPoster;

import app.config2.MenuEntry;

import app.display.PrefsUtils;

import app.settings2.AppSettings;

import app.util4.ToastUtils;

import browser.db.BookmarkDao;
import browser.db.HistoryDao;

import browser.tab.BrowserTab;

import launcher.ActivityLauncher;

import menuview.MenuEntryAdapter;

public class MenuPopupLikeQDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    /**
     * Held only while the menu is open; cleared in onDismiss.
     */
    public BrowserTab webViewSupplier = null;

    public GridView gridView;
    public RelativeLayout menuLayout;
    public LinearLayout homeStyleLayout;
    public MenuPopupDismissListener dismissListener;
    public ArrayList<MenuEntry> menuItems;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_menu_popup_likeq;
    }

    @Override
    public void initView(View view) {
        gridView = (GridView) view.findViewById(R.id.grid_view);

        menuLayout = (RelativeLayout) view.findViewById(R.id.rl_menu_popup);
        homeStyleLayout = (LinearLayout) view.findViewById(R.id.ll_switch_home_style);
        view.findViewById(R.id.ll_arrow_down).setOnClickListener(this::onClick);
        homeStyleLayout.setOnClickListener(this::onClick);

        gridView.setOnItemClickListener(this);

        menuItems = buildMenuItems();
        MenuEntryAdapter adapter = new MenuEntryAdapter(getContext(), menuItems);
        gridView.setAdapter(adapter);
        // The home-style row stays hidden even though its click handler is bound above.
        homeStyleLayout.setVisibility(View.GONE);
    }

    public void setWebViewSupplier(BrowserTab tab) {
        webViewSupplier = tab;
    }

    public MenuPopupLikeQDialog setDismissListener(MenuPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs before super.onDismiss and the listener, and reads menuLayout, so initView must
        // have run first.
        hideCollectionPop();
        webViewSupplier = null;
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ll_arrow_down) {
            dismiss();
        } else if (id == R.id.ll_switch_home_style) {
            dismiss();
        }
    }

    @Override
    public void onEvent(EventInfo info) {
        super.onEvent(info);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a click before the list is built or at a position the list does not hold,
        // e.g. position 10 when there are 10 entries.
        if (menuItems == null) {
            return;
        }

        if (position >= menuItems.size()) {
            return;
        }

        MenuEntry entry = menuItems.get(position);
        if (entry == null) {
            return;
        }

        if (TextUtils.equals(entry.name, MenuEntry.favoriteAction)) {
            startActivity(new Intent(getContext(), BookmarkActivity.class));
            EventReporter.reportWebMoreClick(1);
        } else if (TextUtils.equals(entry.name, MenuEntry.historyAction)) {
            Intent intent = new Intent(getContext(), HistoryActivity.class);
            intent.putExtra("select_item_index", 1);
            startActivity(intent);
            EventReporter.reportWebMoreClick(2);
        } else if (TextUtils.equals(entry.name, MenuEntry.downloadManagerAction)) {
            Context appContext = getContext();
            if (appContext != null) {
                Intent intent = new Intent("wifi.intent.action.FM_DOWNLOAD");
                intent.putExtra("from", "link_menu");
                intent.setPackage(appContext.getPackageName());
                ActivityLauncher.startActivitySafely(appContext, intent);
                EventReporter.reportWebMoreClick(3);
            }
        } else if (TextUtils.equals(entry.name, MenuEntry.toolsAction)) {
            // Tools open only when a tab with a live web view is set; otherwise the tap just
            // closes the menu.
            if (webViewSupplier != null && webViewSupplier.getWebView() != null) {
                MenuToolsPopupLikeQDialog dialog = new MenuToolsPopupLikeQDialog();
                dialog.setTab(webViewSupplier);
                dialog.showSafely(getContext(), "MenuToolsPopupLikeQDialog");
                EventReporter.reportWebMoreClick(4);
            }
        } else if (TextUtils.equals(entry.name, MenuEntry.settingAction)) {
            startActivity(new Intent(getContext(), SettingActivity.class));
            EventReporter.reportWebMoreClick(5);
        } else if (TextUtils.equals(entry.name, MenuEntry.bookmarkAction)) {
            addCurrentPageBookmark();
            EventReporter.reportWebMoreClick(6);
        } else if (TextUtils.equals(entry.name, MenuEntry.shareAction)) {
            EventPoster.postCode(1520);
            EventReporter.reportWebMoreClick(7);
        } else if (TextUtils.equals(entry.name, MenuEntry.refreshAction)) {
            // Reported before the enabled check, so taps on a disabled refresh entry are counted
            // too.
            EventReporter.reportWebMoreClick(8);
            if (view.isEnabled()) {
                EventPoster.postCode(1102);
            } else {
                // Returning here skips dismiss, so a tap on the disabled refresh entry leaves the
                // menu open.
                return;
            }
        } else if (TextUtils.equals(entry.name, MenuEntry.exitAction)) {
            // Exit and private-mode entries post their codes with no analytics report.
            EventPoster.postCode(1303);
        } else if (TextUtils.equals(entry.name, MenuEntry.privateAction)) {
            // Posts 1305 while private mode is on and 1303 otherwise, which is the same code the
            // exit entry sends.
            if (CurrentUser.isPrivateMode()) {
                EventPoster.postCode(1305);
            } else {
                EventPoster.postCode(1303);
            }
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean showSafely(Context context, String tag) {
        // Reported before the show is attempted, so it is counted even when super returns false.
        EventReporter.reportWebMoreShow();
        return super.showSafely(context, tag);
    }

    public final void addCurrentPageBookmark() {
        if (webViewSupplier == null) {
            return;
        }
        MixedWebView webView;
        webView = webViewSupplier.getWebView();
        if (webView == null) {
            return;
        }
        String webUrl = webView.getUrl();
        String webTitle = webView.getTitle();
        // Nothing is saved for a page with an empty title or for the built-in home page.
        if (TextUtils.isEmpty(webTitle) || "file:///android_asset/page/home.html".equals(webUrl)) {
            return;
        }
        FragmentActivity activity = getActivity();
        BookmarkItem data = new BookmarkItem();
        data.setUrl(webUrl);
        data.setTitle(webTitle);
        saveBookmark(activity, data);
    }

    /**
     * An existing bookmark for the same URL only has its title refreshed; otherwise a new one is
     * inserted, borrowing the icon from a history entry with that URL if there is one. The toast
     * offering to edit is shown in every case except the first successful insert while the default
     * mode is 0. Example: first insert in mode 0 gives no toast and clears the flag; the next
     * insert shows the toast with the new item's id.
     */
    public final void saveBookmark(Activity activity, BookmarkItem data) {
        boolean exists = BookmarkDao.getInstance().existsByUrl(data.getUrl());
        // Stays -1 for an update, a failed insert, or the first insert in mode 0.
        int favoriteId = -1;
        boolean isShowTip = true;
        if (exists) {
            BookmarkItem bookmark = BookmarkDao.getInstance().findByUrl(data.getUrl());
            if (bookmark != null) {
                bookmark.setTitle(data.getTitle());
                BookmarkDao.getInstance().updateBookmark(bookmark);
            }
        } else {
            BookmarkItem item = new BookmarkItem();
            item.setTitle(data.getTitle());
            item.setUrl(data.getUrl());
            HistoryItem history = HistoryDao.getInstance().findByUrl(data.getUrl());
            if (history != null) {
                item.setIconBytes(history.getIconBytes());
            }
            item.setCreateAt(System.currentTimeMillis());
            int result = BookmarkDao.getInstance().insertBookmark(item);
            if (result == 1) {
                boolean isFirst = PrefsUtils.getBoolean2("first_add_favorite", true);
                if (isFirst && AppSettings.getInstance().getDefaultMode() == 0) {
                    isShowTip = false;
                } else {
                    favoriteId = item.getId();
                }
                // Cleared after any successful insert, so the quiet first-add case happens at most
                // once.
                PrefsUtils.putValue("first_add_favorite", Boolean.FALSE);
            }
        }

        if (isShowTip) {
            final int finalFavoriteId = favoriteId;
            ToastUtils.showActionToast(activity, activity.getString(R.string.favorite_added_ok),
                    activity.getString(R.string.favorite_added_ok_click),
                    view -> openEditBookmark(activity, data, finalFavoriteId, view));
        }
    }

    /**
     * Sends the title and URL both as plain extras and as a new BookmarkItem holding only those
     * two fields; request code 22 routes the result back to the given activity.
     */
    public static void openEditBookmark(Activity activity, BookmarkItem data, int id, View view) {
        Intent intent = new Intent(activity, EditBookmarkActivity.class);
        intent.putExtra("title", data.getTitle());
        intent.putExtra("url", data.getUrl());
        intent.putExtra("id", id);
        intent.putExtra("from", "from_toast");
        BookmarkItem item = new BookmarkItem();
        item.setTitle(data.getTitle());
        item.setUrl(data.getUrl());
        intent.putExtra("data", item);
        activity.startActivityForResult(intent, 22);
    }

    public void hideCollectionPop() {
        // Removes the view tagged "collection_pop" if present and records in AppSettings that it
        // no longer needs to show.
        if (menuLayout.findViewWithTag("collection_pop") != null) {
            menuLayout.removeView(menuLayout.findViewWithTag("collection_pop"));
            AppSettings.getInstance().putFirstCollectionPop(false);
        }
    }

    /**
     * Order here is the grid order. The private-mode entry is added only while private mode is on,
     * so the grid has 9 or 10 entries.
     */
    public final ArrayList<MenuEntry> buildMenuItems() {
        ArrayList<MenuEntry> menus = new ArrayList<>();

        menus.add(new MenuEntry(R.string.favorite_history_favorite, R.drawable.menu_favorite,
                MenuEntry.favoriteAction));
        menus.add(new MenuEntry(R.string.favorite_history_history, R.drawable.menu_history,
                MenuEntry.historyAction));
        menus.add(new MenuEntry(R.string.download_manager, R.drawable.menu_download_manage,
                MenuEntry.downloadManagerAction));
        menus.add(new MenuEntry(R.string.more_tools, R.drawable.menu_more_tools,
                MenuEntry.toolsAction));
        menus.add(new MenuEntry(R.string.setting, R.drawable.menu_setting,
                MenuEntry.settingAction));
        menus.add(new MenuEntry(R.string.add_bookmark, R.drawable.menu_add_bookmark,
                MenuEntry.bookmarkAction));
        menus.add(new MenuEntry(R.string.menu_share, R.drawable.menu_share,
                MenuEntry.shareAction));
        menus.add(new MenuEntry(R.string.menu_refresh, R.drawable.menu_refresh,
                MenuEntry.refreshAction));
        menus.add(new MenuEntry(R.string.menu_exit, R.drawable.menu_exit,
                MenuEntry.exitAction));
        if (CurrentUser.isPrivateMode()) {
            menus.add(new MenuEntry(R.string.menu_privacy_on, R.drawable.menu_exit_privacy,
                    MenuEntry.privateAction));
        }
        return menus;
    }

    public interface MenuPopupDismissListener {
        void onDismissed(MenuPopupLikeQDialog dialog);
    }
}

package com.melrara.browser.bookmark;

import static com.melrara.browser.BrowserTestPages.dialog;
import static com.melrara.browser.BrowserTestPages.layout;
import static com.melrara.browser.BrowserTestPages.next;
import static com.melrara.browser.BrowserTestPages.openPage;
import static com.melrara.browser.BrowserTestPages.settle;
import static com.melrara.browser.BrowserTestPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.browser.BrowserActivity;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.dialog.MenuPopupLikeQDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import browser.db.BookmarkDao;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private static final String URL = "https://news.example/today.html";

    private static MenuPopupLikeQDialog openMenu(BrowserActivity browser) {
        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_menu).performClick();
        return dialog(browser, MenuPopupLikeQDialog.class);
    }

    private static void tapMenu(MenuPopupLikeQDialog menu, int position) {
        GridView grid = menu.gridView;
        grid.performItemClick(grid, position, position);
    }

    @Test
    public void aPageIsBookmarkedFromTheMenuThenFiledInANewFolderAndDeleted() {
        BrowserActivity browser = openPage(URL, "Today's news");
        tapMenu(openMenu(browser), 5);
        waitFor(() -> BookmarkDao.getInstance().existsByUrl(URL));

        tapMenu(openMenu(browser), 0);
        BookmarkActivity bookmarks = next(browser, BookmarkActivity.class);
        RecyclerView list = bookmarks.urlFragment.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        bookmarks.findViewById(R.id.tv_bottom_right).performClick();
        HandleBookmarkActivity addFolder = next(bookmarks, HandleBookmarkActivity.class);
        ((EditText) addFolder.findViewById(R.id.et_add_folder)).setText("Reading");
        addFolder.findViewById(R.id.tv_folder_save).performClick();
        waitFor(() -> BookmarkDao.getInstance().existsByTitle("Reading"));
        assertTrue(addFolder.isFinishing());

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        int page = ((BookmarkAdapter) list.getAdapter()).getItem(0).isFolder() ? 1 : 0;
        list.findViewHolderForAdapterPosition(page).itemView.performLongClick();
        layout(list);
        list.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.edit_icon).performClick();
        EditBookmarkActivity edit = next(bookmarks, EditBookmarkActivity.class);
        edit.titleInput.setText("Morning news");
        ((View) edit.titleBar.confirmText.getParent()).performClick();
        waitFor(() -> "Morning news".equals(BookmarkDao.getInstance().findByUrl(URL).getTitle()));
        assertEquals("Morning news", BookmarkDao.getInstance().findByUrl(URL).getTitle());

        bookmarks.findViewById(R.id.tv_bottom_left).performClick();
        HandleBookmarkActivity folders = next(bookmarks, HandleBookmarkActivity.class);
        ListView folderList = folders.findViewById(R.id.lv_bookmark_folder);
        waitFor(() -> folderList.getAdapter() != null && folderList.getAdapter().getCount() > 0);
        BookmarkItem folder = (BookmarkItem) folderList.getAdapter().getItem(0);
        folderList.performItemClick(folderList, 0, 0);
        waitFor(() -> BookmarkDao.getInstance().findByUrl(URL).getParent_uuid() == folder.getUuid());
        assertEquals(folder.getUuid(), BookmarkDao.getInstance().findByUrl(URL).getParent_uuid());

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        bookmarks.onBackPressed();
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        bookmarks.findViewById(R.id.tv_bottom_right).performClick();
        settle();
        CustomDialog confirm = (CustomDialog) bookmarks.getSupportFragmentManager()
                .findFragmentByTag(BookmarkActivity.class.getName());
        confirm.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> !BookmarkDao.getInstance().existsByTitle("Reading"));
        assertFalse(BookmarkDao.getInstance().existsByTitle("Reading"));
    }
}

package com.melrara.browser.browser.history;

import static com.melrara.browser.BrowserTestPages.layout;
import static com.melrara.browser.BrowserTestPages.next;
import static com.melrara.browser.BrowserTestPages.openPage;
import static com.melrara.browser.BrowserTestPages.settle;
import static com.melrara.browser.BrowserTestPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.melrara.browser.BrowserTestPages;
import com.melrara.browser.R;
import com.melrara.browser.browser.BrowserActivity;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.dialog.MenuPopupLikeQDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import browser.db.HistoryDao;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static void confirm(HistoryActivity history) {
        settle();
        CustomDialog dialog = (CustomDialog) history.getSupportFragmentManager()
                .findFragmentByTag(HistoryActivity.class.getName());
        dialog.getView().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void visitedPagesAreListedByDateThenOneIsDeletedAndTheRestCleared() {
        openPage("https://news.example/", "News");
        BrowserActivity browser = openPage("https://maps.example/", "Maps");
        waitFor(() -> HistoryDao.getInstance().count() == 2);

        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_menu).performClick();
        GridView grid = BrowserTestPages.dialog(browser, MenuPopupLikeQDialog.class).gridView;
        grid.performItemClick(grid, 1, 1);
        HistoryActivity history = next(browser, HistoryActivity.class);
        RecyclerView list = history.urlFragment.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("a date header, then the two visits", 3, list.getAdapter().getItemCount());
        assertTrue(history.urlFragment.adapter.getItem(0) instanceof String);

        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("wifi.intent.action.WEB_BROWSER", shadowOf(history).getNextStartedActivity().getAction());
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        history.clearButton.performClick();
        confirm(history);
        waitFor(() -> HistoryDao.getInstance().count() == 1);
        assertEquals(1, HistoryDao.getInstance().count());

        history.onBackPressed();
        history.clearButton.performClick();
        confirm(history);
        waitFor(() -> HistoryDao.getInstance().count() == 0);
        assertEquals(0, HistoryDao.getInstance().count());
    }
}

/*
 * Hosts the history screen: a two-page ViewPager with a tab strip, built in initViews from a
 * HistoryListFragment and a HistoryUrlFragment, plus a title bar and a bottom bar whose button
 * clears or deletes entries. The URL fragment reports selection and edit-mode changes through the
 * listener interfaces this activity implements, which relabel the title bar and recolor the bottom
 * button; resetToolbar leaves edit mode and restores the default bars. The bottom bar is hidden on
 * page 1 and otherwise follows whether history exists. A touch outside a focused text field hides
 * the keyboard and moves focus to the field's parent.
 */
package com.melrara.browser.browser.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.view.MultiToolBarView;
import com.melrara.browser.view.PagerSlidingTabStrip;

import app.ui.base.BaseActivity;

import app.browser.util.KeyboardUtil;

import app.display.ResourceUtils;

import app.util4.StatusBarUtil;

import browser.db.HistoryDao;

import adapter.HistoryPagerAdapter;

import bookmark.BookmarkDeleteListener;
import bookmark.BookmarkSelectionListener;
import bookmark.BookmarkToolbarListener;

public class HistoryActivity extends BaseActivity
    implements BookmarkDeleteListener, BookmarkSelectionListener, View.OnClickListener, BookmarkToolbarListener {

  public PagerSlidingTabStrip slidingTab;
  public ViewPager viewPager;

  public MultiToolBarView titleBar;

  public View bottomBar;
  public TextView clearButton;

  public HistoryPagerAdapter pagerAdapter;
  public HistoryListFragment listFragment;
  public HistoryUrlFragment urlFragment;
  /**
   * Last selected pager position, set in onPageSelected; it stays 0 until the page changes and
   * decides what the bottom button does.
   */
  public int currentPage;

  @Override
  public void initViews(View view) {
    slidingTab = (PagerSlidingTabStrip) findViewById(R.id.history_activity_sliding_tab);
    viewPager = (ViewPager) findViewById(R.id.history_activity_pager);
    titleBar = (MultiToolBarView) findViewById(R.id.history_activity_title);
    bottomBar = findViewById(R.id.rl_bottom);
    clearButton = (TextView) findViewById(R.id.tv_bottom_right);

    urlFragment = new HistoryUrlFragment();
    listFragment = new HistoryListFragment();

    // All three hooks point at this activity, which implements the delete, selection and toolbar
    // listener interfaces.
    urlFragment.setListener(this);
    urlFragment.setCallback(this);
    urlFragment.setActionListener(this);

    pagerAdapter = new HistoryPagerAdapter(getApplicationContext(), getSupportFragmentManager(), listFragment,
        urlFragment);

    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentPage = position;
        // Moving to page 1 also leaves any edit mode through resetToolbar, then hides the bottom
        // bar that resetToolbar may have just shown.
        if (position == 1) {
          resetToolbar();
          bottomBar.setVisibility(View.GONE);
        } else {
          if (urlFragment.hasItems()) {
            bottomBar.setVisibility(View.VISIBLE);
          } else {
            bottomBar.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    slidingTab.setViewPager(viewPager);

    titleBar.titleTextView.setText(R.string.favorite_history_history);
    titleBar.leftTextView.setVisibility(View.GONE);
    titleBar.rightTextView.setVisibility(View.GONE);
    titleBar.titleBackLayout.setOnClickListener(this::onBackClicked);

    clearButton.setOnClickListener(this);
    clearButton.setTextColor(ResourceUtils.getColor(R.color.black_242424));
    // Initial visibility comes from the database count; later updates use urlFragment.hasItems().
    if (HistoryDao.getInstance().count() > 0) {
      bottomBar.setVisibility(View.VISIBLE);
    } else {
      bottomBar.setVisibility(View.GONE);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_history;
  }

  private void onBackClicked(View v) {
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  public final void resetToolbar() {
    // Runs urlFragment.deleteSelected first, then hides the edit-mode controls, restores the back
    // layout and returns the bottom button to its clear-all label and dark color.
    urlFragment.deleteSelected();
    titleBar.leftTextView.setVisibility(View.GONE);
    titleBar.rightTextView.setVisibility(View.GONE);
    titleBar.rightImageView.setVisibility(View.GONE);
    titleBar.titleBackLayout.setVisibility(View.VISIBLE);
    clearButton.setText(R.string.base_clear_all);
    clearButton.setTextColor(ResourceUtils.getColor(R.color.black_242424));
    bottomBar.setVisibility(urlFragment.hasItems() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onBackPressed() {
    // Back first leaves edit mode; only a press made outside edit mode closes the screen.
    if (urlFragment.isEditMode()) {
      resetToolbar();
    } else {
      finish();
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_right) {
      if (urlFragment.isEditMode()) {
        resetToolbar();
      }
    } else if (id == R.id.tv_bottom_right) {
      if (currentPage == 0) {
        // On page 0 the confirmation's text and button label depend on edit mode: delete tips with
        // a Delete button, or clear-all tips with a Clear all button. On any other page the list
        // fragment is refreshed instead.
        urlFragment.showDeleteConfirm(urlFragment.isEditMode() ? R.string.delete_history_item_tips : R.string.delete_history_all_tips, -1, urlFragment.isEditMode() ? R.string.base_delete : R.string.base_clear_all);
      } else {
        listFragment.refresh();
      }
    }
  }

  @Override
  public void onSelectionChanged(int selected, String edit1, String edit2) {
    // Grey when nothing is selected, red otherwise; the label switches to Delete in both cases
    // until resetToolbar restores it.
    if (selected == 0) {
      clearButton.setTextColor(ResourceUtils.getColor(R.color.grey_b2b2b2));
    } else {
      clearButton.setTextColor(ResourceUtils.getColor(R.color.red));
    }
    clearButton.setText(R.string.base_delete);
  }

  public boolean isTouchOutside(View v, MotionEvent event) {
    if(v != null && (v instanceof EditText)) {
      int[] leftTop = {0, 0};
      //获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      // Compares the event's coordinates with the field's location in the window; the strict
      // comparisons count a touch exactly on an edge as outside. Focus on anything other than an
      // EditText, or no focus at all, counts as inside.
      return !(event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isTouchOutside(v, event)) {
        KeyboardUtil.hideKeyboard(v);
        // The parent is made focusable before it requests focus, so the field loses focus; the
        // event is still dispatched normally afterwards.
        View parent = (View) v.getParent();
        parent.setFocusable(true);
        parent.setFocusableInTouchMode(true);
        parent.requestFocus();
      }
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onEditModeEnter() {
    titleBar.rightTextView.setText(R.string.base_done);
    titleBar.rightTextView.setVisibility(View.VISIBLE);
    titleBar.rightImageView.setVisibility(View.GONE);
    titleBar.rightTextView.setTextColor(ResourceUtils.getColor(R.color.blue_0285F0));
    titleBar.titleBackLayout.setVisibility(View.GONE);
    // Clicks on the Done text go to onClick, which leaves edit mode when the clicked view's id is
    // tv_right.
    titleBar.rightTextView.setOnClickListener(this);
  }

  @Override
  public void onEditModeExit() {
    resetToolbar();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    StatusBarUtil.setLightMode(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onEvent(EventInfo info) {
    // An event with id 1101 closes the screen; every other event is ignored.
    if (info.getId() == 1101) {
      finish();
    }
  }

}

/*
 * Fills in the base fragment and FragmentSelectionListener contracts with no behaviour of its own:
 * onCreateView returns null, so the fragment supplies no view, and getLayoutId returns 0. The
 * lifecycle overrides only call the superclass. refresh, which HistoryActivity calls from its
 * bottom button when page 0 is not selected, and the three selection callbacks have empty bodies.
 */
package com.melrara.browser.browser.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import bluefay.app.FragmentSelectionListener;

import com.melrara.browser.base.ui.BaseFragment;

public class HistoryListFragment extends BaseFragment implements FragmentSelectionListener {

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void initView(View rootView) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void refresh() {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The switch has only a default branch, so every menu item goes to the superclass.
    switch (item.getItemId()) {

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onReSelected(Context context, Bundle bundle) {

  }

  @Override
  public void onUnSelected(Context context, Bundle bundle) {

  }

  @Override
  public void onSelected(Context context, Bundle bundle) {

  }
}

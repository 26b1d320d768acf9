/*
 * Supplies the other ViewPager page next to the bookmark list and keeps no state: a layout id of 0
 * and a null view from onCreateView mean it builds no content. Its lifecycle overrides only
 * forward to the base class, and its selection callbacks do nothing.
 */
package com.melrara.browser.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import bluefay.app.FragmentSelectionListener;

import com.melrara.browser.base.ui.BaseFragment;

public class FavoriteListFragment extends BaseFragment implements FragmentSelectionListener {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null gives the fragment no view, so its page in the pager shows nothing of its
        // own.
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSelected(Context context, Bundle args) {

    }

    @Override
    public void onUnSelected(Context context, Bundle args) {

    }

    @Override
    public void onReSelected(Context context, Bundle args) {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        mi.getItemId();
        return super.onOptionsItemSelected(mi);
    }

}

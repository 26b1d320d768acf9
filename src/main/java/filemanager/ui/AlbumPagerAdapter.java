/*
 * Feeds a ViewPager from a list of TabItem entries, each supplying a prebuilt fragment and its tab
 * title.
 */
package filemanager.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import photo.model.TabItem;

public class AlbumPagerAdapter extends FragmentPagerAdapter {
    public List<TabItem> pages;

    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(List<TabItem> pages) {
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem or getPageTitle for a
        // position before setPages is called.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}

package model;

import android.support.v4.app.Fragment;

/**
 * One page of the photo screen's pager: its tab title and the fragment it shows.
 */
public class TabItem {

    public final String title;
    public final Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}

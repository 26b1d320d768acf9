package photo.model;

import android.support.v4.app.Fragment;

/**
 * One page of a media list screen: its title and the fragment that shows it.
 */
public class TabItem {

    public String title;
    public Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}

package adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrara.browser.R;

/**
 * The two pages of the bookmarks screen: the bookmark list first, then the second list.
 */
public class BookmarkPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public Fragment listFragment;
    public Fragment urlFragment;

    public BookmarkPagerAdapter(Context context, FragmentManager fm, Fragment listFragment, Fragment urlFragment) {
        super(fm);
        this.context = context;
        this.listFragment = listFragment;
        this.urlFragment = urlFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? urlFragment : listFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.favorite_history_favorite : R.string.favorite_history_history);
    }
}

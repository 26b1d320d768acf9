package adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melrara.browser.R;

/**
 * The two pages of the history screen: the history list first, then the second list.
 */
public class HistoryPagerAdapter extends BookmarkPagerAdapter {

    public HistoryPagerAdapter(Context context, FragmentManager fm, Fragment listFragment, Fragment urlFragment) {
        super(context, fm, listFragment, urlFragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.favorite_history_history : R.string.favorite_history_favorite);
    }
}

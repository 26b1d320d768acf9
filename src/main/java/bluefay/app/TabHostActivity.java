package bluefay.app;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluefay.framework.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bluefay.preference.BadgePreferences;
import tab.TabItem;

/**
 * A screen of tabs: a tab bar at the bottom with one view per tab (icon, name, badge, pop text),
 * and above it the fragment of the selected tab, created from the class name that the tab names.
 * A fragment that is a FragmentSelectionListener hears when its tab is selected, selected again
 * and left. Subclasses hear the same through onTabSelected, onTabReselected and onTabUnselected.
 */
public class TabHostActivity extends BaseActivity {

    private final List<TabItem> mTabs = new ArrayList<>();
    private final List<View> mTabViews = new ArrayList<>();
    /** Tips set by setTabTip, by tab tag; they show in place of the badge. */
    private final Map<String, String> mTips = new HashMap<>();
    private ViewGroup mTabBar;
    private TabItem mCurrentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framework_tab_host_bluefay);
        mTabBar = findViewById(R.id.tab_bar_bluefay);
    }

    /** Adds the tab's view at the end of the tab bar; its fragment is created when it is selected. */
    public void addTab(TabItem tab) {
        View view = LayoutInflater.from(this).inflate(R.layout.framework_tab_item_bluefay, mTabBar, false);
        view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("source", "click");
            selectTab(mTabViews.indexOf(v), bundle);
        });
        mTabs.add(tab);
        mTabViews.add(view);
        mTabBar.addView(view);
        bindTabView(tab, view);
    }

    /**
     * Removes every tab, then adds the given tabs; none is selected after. The fragment of a tab
     * that the new tabs keep (same tag and fragment class) stays, so selecting it again shows the
     * page as it was; the fragments of the other tabs are removed.
     */
    public void resetTabs(List<TabItem> tabs) {
        TabFragmentTransaction ft = new TabFragmentTransaction(this);
        for (TabItem tab : mTabs) {
            Object fragment = findTabFragment(tab);
            if (fragment != null && !isKept(tab, tabs)) {
                ft.remove(fragment);
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commit();
        mTabs.clear();
        mTabViews.clear();
        mTabBar.removeAllViews();
        mCurrentTab = null;
        if (tabs != null) {
            for (TabItem tab : tabs) {
                addTab(tab);
            }
        }
    }

    private static boolean isKept(TabItem tab, List<TabItem> tabs) {
        if (tabs == null) {
            return false;
        }
        for (TabItem kept : tabs) {
            if (TextUtils.equals(kept.getTag(), tab.getTag())
                    && TextUtils.equals(kept.getFragment(), tab.getFragment())) {
                return true;
            }
        }
        return false;
    }

    public void selectTab(int index) {
        selectTab(index, null);
    }

    public void selectTabByTag(String tag) {
        selectTab(getTabIndex(tag), null);
    }

    /**
     * Selects the tab at the index (an index out of range does nothing). Selecting the current tab
     * again reselects it.
     */
    public void selectTab(int index, Bundle bundle) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        TabItem tab = mTabs.get(index);
        TabItem old = mCurrentTab;
        TabFragmentTransaction ft = new TabFragmentTransaction(this);
        if (tab == old) {
            onTabReselected(tab, ft, bundle);
            ft.commit();
            Object fragment = findTabFragment(tab);
            if (fragment instanceof FragmentSelectionListener) {
                ((FragmentSelectionListener) fragment).onReSelected(this, bundle);
            }
            return;
        }
        if (old != null) {
            onTabUnselected(old, ft, bundle);
        }
        mCurrentTab = tab;
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == index);
        }
        onTabSelected(tab, ft, bundle);
        ft.commit();
        if (old != null) {
            Object oldFragment = findTabFragment(old);
            if (oldFragment instanceof FragmentSelectionListener) {
                ((FragmentSelectionListener) oldFragment).onUnSelected(this, bundle);
            }
        }
        Object fragment = findTabFragment(tab);
        if (fragment instanceof FragmentSelectionListener) {
            ((FragmentSelectionListener) fragment).onSelected(this, bundle);
        }
    }

    /**
     * The tab was selected: its fragment is added (created from its class name with the tab's
     * arguments) or shown again, and its pop text is dismissed.
     */
    public void onTabSelected(TabItem tab, TabFragmentTransaction ft, Bundle bundle) {
        if (tab == null) {
            return;
        }
        Object fragment = findTabFragment(tab);
        if (fragment == null) {
            fragment = FragmentActivity.newFragment(this, tab.getFragment(), tab.getArgs());
            ft.add(R.id.tab_content_bluefay, fragment, tab.getTag());
        } else {
            ft.show(fragment);
        }
        if (!TextUtils.isEmpty(tab.getPopText())) {
            tab.setPopText(null);
            refreshTab(tab);
        }
    }

    /** Another tab was selected: this tab's fragment is hidden. */
    public void onTabUnselected(TabItem tab, TabFragmentTransaction ft, Bundle bundle) {
        if (tab == null) {
            return;
        }
        Object fragment = findTabFragment(tab);
        if (fragment != null) {
            ft.hide(fragment);
        }
    }

    /** The current tab was selected again. */
    public void onTabReselected(TabItem tab, TabFragmentTransaction ft, Bundle bundle) {
    }

    /** The app came back to the foreground through the hot-start splash. */
    public void onHotLaunch() {
    }

    /** The hot-start splash hands back through this (ads.callback.Callback2). */
    public void run() {
        onHotLaunch();
    }

    /** The tab bar: one view per tab, in tab order. */
    public ViewGroup getTabBar() {
        return mTabBar;
    }

    public TabItem getCurrentTab() {
        return mCurrentTab;
    }

    public String getCurrentTabTag() {
        return getTabTag(mCurrentTab);
    }

    public String getTabTag(TabItem tab) {
        return tab == null ? null : tab.getTag();
    }

    public boolean hasTab(String tag) {
        return getTabIndex(tag) >= 0;
    }

    public TabItem getTabByTag(String tag) {
        int index = getTabIndex(tag);
        return index < 0 ? null : mTabs.get(index);
    }

    /** The index of the tab with the tag, or -1. */
    public int getTabIndex(String tag) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (TextUtils.equals(mTabs.get(i).getTag(), tag)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the tab, or -1. */
    public int getTabPosition(TabItem tab) {
        return mTabs.indexOf(tab);
    }

    /**
     * Shows the tip on the tab with the tag in place of its badge ("" shows a dot); null takes the
     * tip away.
     */
    public void setTabTip(String tag, String tip) {
        if (tip == null) {
            mTips.remove(tag);
        } else {
            mTips.put(tag, tip);
        }
        TabItem tab = getTabByTag(tag);
        if (tab != null) {
            refreshTab(tab);
        }
    }

    /**
     * Takes the tip and the badge off the tab. A badge that was showing counts as seen now
     * (BadgePreferences' last show time), so a static badge shows again only after its interval.
     */
    public void clearTabTip(TabItem tab) {
        if (tab == null) {
            return;
        }
        boolean shown = tab.getBadgeType() != 0 || mTips.containsKey(tab.getTag());
        mTips.remove(tab.getTag());
        tab.setBadgeType(0);
        refreshTab(tab);
        if (shown) {
            new BadgePreferences(this).setLastShowTime(tab.getTabId(), System.currentTimeMillis());
        }
    }

    private void refreshTab(TabItem tab) {
        int index = mTabs.indexOf(tab);
        if (index >= 0) {
            bindTabView(tab, mTabViews.get(index));
        }
    }

    private void bindTabView(TabItem tab, View view) {
        ImageView icon = view.findViewById(R.id.tab_icon_bluefay);
        icon.setImageDrawable(tab.getIcon());
        icon.setVisibility(tab.getIcon() != null ? View.VISIBLE : View.GONE);

        TextView name = view.findViewById(R.id.tab_name_bluefay);
        name.setText(tab.getName());
        name.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}},
                new int[]{tab.namePressedColor, tab.namePressedColor, tab.nameNormalColor}));

        TextView badge = view.findViewById(R.id.tab_badge_bluefay);
        String text = null;
        if (mTips.containsKey(tab.getTag())) {
            text = mTips.get(tab.getTag());
        } else if (tab.getBadgeType() == 1) {
            text = "";
        } else if (tab.getBadgeType() == 2) {
            text = String.valueOf(tab.getBadgeCount());
        } else if (tab.getBadgeType() == 3) {
            text = tab.getBadgeText() == null ? "" : tab.getBadgeText();
        }
        if (text == null) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(text);
            // An empty text shows a plain dot.
            boolean dot = text.isEmpty();
            int size = getResources().getDimensionPixelSize(R.dimen.framework_tab_dot_bluefay);
            int min = getResources().getDimensionPixelSize(R.dimen.framework_tab_badge_min_bluefay);
            ViewGroup.LayoutParams lp = badge.getLayoutParams();
            lp.width = dot ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = dot ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
            badge.setLayoutParams(lp);
            badge.setMinWidth(dot ? 0 : min);
            badge.setMinimumWidth(dot ? 0 : min);
            badge.setVisibility(View.VISIBLE);
        }

        TextView pop = view.findViewById(R.id.tab_pop_bluefay);
        String popText = tab.getPopText();
        boolean popShown = !TextUtils.isEmpty(popText)
                && (tab.getPopExpires() <= 0 || System.currentTimeMillis() < tab.getPopExpires());
        if (popShown) {
            pop.setText(popText);
            pop.setTextColor(tab.popTextColor);
            pop.getBackground().mutate().setTint(tab.popBgColor);
            pop.setVisibility(View.VISIBLE);
        } else {
            pop.setVisibility(View.GONE);
        }
    }

    /** The tab's fragment if it was created (or restored after a re-creation), else null. */
    private Object findTabFragment(TabItem tab) {
        Object fragment = getSupportFragmentManager().findFragmentByTag(tab.getTag());
        if (fragment == null) {
            fragment = getFragmentManager().findFragmentByTag(tab.getTag());
        }
        return fragment;
    }
}

/*
 * Shows the page-scroll settings: a switch that turns page scrolling on or off, and a grid of
 * three ways to trigger it. The switch writes its state to the shared settings object and then
 * shows or hides the grid container; showing it binds the adapter. Each grid cell reads the stored
 * scroll mode to decide whether it is highlighted. Tapping a cell stores its index as the new mode
 * and redraws the grid.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.display.ResourceUtils;

public class ScrollpageSettingFragment extends BaseFragment {

    public LSettingItem scrollSwitch;
    public LinearLayout mannerContainer;
    public GridView gridView;
    public ScrollpageAdapter adapter;

    /**
     * Parallel to icons: position p uses labels[p] and icons[p], and p is also the scroll mode
     * value stored in settings.
     */
    public int[] labels = {R.string.scrollpage_by_volume, R.string.scrollpage_by_lbtn,
            R.string.scrollpage_by_rbtn};
    public int[] icons = {R.drawable.selector_scrollpage_by_volume, R.drawable.selector_scrollpage_by_lbtn,
            R.drawable.selector_scrollpage_by_rbtn};
    /**
     * Read once, when the fragment instance is constructed, so it does not follow later changes to
     * the switch.
     */
    public boolean enabled = settings.getScrollPageSwitch();
    public int mode;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrollpage_setting;
    }

    @Override
    public void initView(View containerView) {

        scrollSwitch = containerView.findViewById(R.id.scrollpage_switch);
        mannerContainer = containerView.findViewById(R.id.scrollpage_manner_container);
        gridView = containerView.findViewById(R.id.grid_view);

        // The switch starts from the stored value, so reopening the page shows the last choice.
        scrollSwitch.setCheckedState(settings.getScrollPageSwitch());
        scrollSwitch.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                settings.setScrollPageSwitch(isChecked);
                // Visibility follows the value read back from settings after the write, not
                // isChecked directly.
                applyContainerVisibility(settings.getScrollPageSwitch());
            }
        });
        // Applied once at startup so the grid matches the saved switch before any tap.
        applyContainerVisibility(settings.getScrollPageSwitch());

        mode = settings.getScrollPageBy();
    }

    /**
     * Turning the switch on both shows the container and rebinds the grid, so the highlight
     * reflects the current stored mode.
     */
    public final void applyContainerVisibility(boolean scrollPageSwitch) {
        if (scrollPageSwitch) {
            mannerContainer.setVisibility(View.VISIBLE);
            bindAdapter();
        } else {
            mannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * One adapter instance is kept and reused; setting it again on every enable makes the grid
     * rebuild its cells.
     */
    public final void bindAdapter() {
        if (adapter == null) {
            adapter = new ScrollpageAdapter();
        }
        gridView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        settings.getScrollPageSwitch();
        if (settings.getScrollPageSwitch()) {
            settings.getScrollPageBy();
        }
        super.onDestroy();
    }

    public class ScrollpageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return labels.length;
        }

        @Override
        public Object getItem(int position) {
            return labels[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is never reused; with only
            // three cells this stays cheap.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scrollpage_setting_item, null, false);
            ImageView iconView = view.findViewById(R.id.iv_icon);
            TextView nameView = view.findViewById(R.id.tv_name);

            iconView.setImageResource(icons[position]);
            nameView.setText(labels[position]);

            // Each cell is reset to the unselected colour and icon first, so only the cell
            // matching the stored mode ends up highlighted.
            nameView.setTextColor(ResourceUtils.getColor(R.color.grey_b2b2b2));
            iconView.setSelected(false);

            // Highlights the cell whose position equals the stored mode: a stored mode of 1
            // highlights the second cell. A stored value outside 0 to 2 leaves every cell
            // unselected.
            if ((settings.getScrollPageBy() == 0 && position == 0)
                    || (settings.getScrollPageBy() == 1 && position == 1)
                    || (settings.getScrollPageBy() == 2 && position == 2)) {
                nameView.setTextColor(ResourceUtils.getColor(R.color.base_theme_color));
                iconView.setSelected(true);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions 0 and 1 store themselves; any other position stores 2.
                    switch (position) {
                        case 0:
                            settings.setScrollPageBy(0);
                            break;
                        case 1:
                            settings.setScrollPageBy(1);
                            break;
                        default:
                            settings.setScrollPageBy(2);
                            break;
                    }
                    // Redraws every cell so the highlight moves to the tapped one straight away.
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}

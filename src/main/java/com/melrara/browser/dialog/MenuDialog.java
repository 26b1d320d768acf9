/*
 * Shows a list of strings as a popup menu placed near a touch point, sized to its widest entry and
 * kept on screen. show fills the adapter, then measures the entries to choose the popup's
 * position: it opens to the left of the point when the point is in the right half of the screen,
 * and moves up when its estimated height would run past the bottom. MenuListView forces its own
 * width from the measured entries. MenuItemAdapter is an inner class so it can read selectedIndex,
 * which greys out one entry and makes taps on it do nothing.
 */
package com.melrara.browser.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrara.browser.R;

import app.display.ResourceUtils;
import app.display.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends PopupWindow {
    public MenuListView listView;
    public MenuItemAdapter adapter;
    /**
     * -1 matches no position, so every entry is active and tappable until this is set.
     */
    public int selectedIndex = -1;

    public MenuDialog(Context context) {
        super(new MenuListView(context), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss a PopupWindow on
        // older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.MenuPopupWindowStyle);

        listView = (MenuListView) getContentView();
        listView.setBackgroundResource(R.drawable.menu_dialog_bg);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setCacheColorHint(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        adapter = new MenuItemAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Estimates the popup height as item height times entry count plus 50dp for the background and
     * padding, e.g. 4 entries of 120px give 480 plus dp2px(50).
     */
    public final int computeHeight(int size) {
        int height =
                 (int) ResourceUtils.getDimension3(R.dimen.web_menu_item_height) * size;
        height += ScreenUtils.dp2px(50.0F);
        return height;
    }

    /**
     * Example: on a 1080px-wide screen a tap at x=800 with a 300px-wide menu returns 500, so the
     * menu opens leftward; x=400 is returned unchanged.
     */
    public final int computeX(int x, int with) {
        if (x > ScreenUtils.getScreenWidth() / 2) {
            x -= with;
        }
        return x;
    }

    public final int computeY(int y, int size) {
        int dialogHeight = computeHeight(size);
        int height = ScreenUtils.getScreenHeight();
        // Example: screen height 1920, estimated height 600, y=1500 becomes 1320 so the bottom
        // edge lines up with the screen; a y that already fits is kept.
        if (y + dialogHeight >= height) {
            y = height - dialogHeight;
        }
        return y;
    }

    public void show(View anchor, int x, int y, List<String> list,
                     AdapterView.OnItemClickListener listener) {
        // Items have to be set before measureMaxItemWidth runs below, since it measures whatever
        // the adapter holds.
        adapter.setItems(list);
        // The click listener is replaced on each show, so only the latest caller's listener is
        // notified.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == selectedIndex) {
                    return;
                }

                // The caller is notified before the popup closes.
                listener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });

        int newX = computeX(x, listView.measureMaxItemWidth());
        int newY = computeY(y, list.size());

        showAtLocation(anchor, Gravity.NO_GRAVITY, newX, newY);
    }

    public static class MenuListView extends ListView {
        public MenuListView(Context context) {
            super(context);
        }

        /**
         * Passes the previous item view back as convertView, so one view is inflated and reused
         * for every position; MeasureSpec.UNSPECIFIED passed directly lets each entry take its
         * natural width. Returns 0 for an empty adapter.
         */
        public int measureMaxItemWidth() {
            View itemView = null;
            int maxWidth = 0;
            for (int i = 0; i < getAdapter().getCount(); i++) {
                itemView = getAdapter().getView(i, itemView, MenuListView.this);
                itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (itemView.getMeasuredWidth() > maxWidth) {
                    maxWidth = itemView.getMeasuredWidth();
                }
            }
            return maxWidth;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = measureMaxItemWidth();
            // Padding is added because the measured widths cover only the items, not the list's
            // own insets.
            int width = maxWidth + getPaddingLeft() + getPaddingRight();
            // An EXACTLY spec makes the list as wide as its widest entry, whatever width ListView
            // would pick by itself.
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightMeasureSpec);
        }
    }

    public class MenuItemAdapter extends BaseAdapter {
        public List<String> items = new ArrayList<>();

        public void setItems(List<String> list) {
            // The list is copied, so later changes to the caller's list do not reach the adapter.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; the holder saves a
            // findViewById on reuse.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.dialog_menu_item, null);
                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.tv_web_menu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.label.setText(getItem(position));

            // Both branches set the background and text color, because a recycled row may still
            // carry the other state.
            if (position == selectedIndex) {
                ((View) holder.label.getParent()).setBackground(null);
                holder.label.setTextColor(
                        ResourceUtils.getColor(R.color.base_text_grey_color));
            } else {
                ((View) holder.label.getParent())
                        .setBackgroundResource(R.drawable.file_base_item_selector);
                holder.label.setTextColor(
                        ResourceUtils.getColor(R.color.base_text_color));
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView label;
        }
    }
}

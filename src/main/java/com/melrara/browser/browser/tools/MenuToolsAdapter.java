/*
 * Binds a list of MenuItem2 entries to grid cells for the tools popup, each cell showing an icon,
 * a title and a hidden red dot. Toggle-style items take their selected state from AppSettings, or
 * from a ReadModeChecker for read mode, every time a cell is built, so a notifyDataSetChanged
 * after changing a setting redraws the new state. An optional MixedWebView supplies the
 * media-resource count badge for the resource-sniffing item.
 */
package com.melrara.browser.browser.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.view.ImageNumberView;
import com.melrara.browser.webcore.MixedWebView;

import java.util.List;

import menu.MenuItem2;

import app.settings2.AppSettings;

public class MenuToolsAdapter extends BaseAdapter {
    /**
     * Supplies whether the read-mode cell should be drawn as selected.
     */
    public interface ReadModeChecker {
        boolean isChecked();
    }

    /**
     * Created lazily from the first parent's context in getView.
     */
    public LayoutInflater inflater;
    public final List<MenuItem2> items;

    /**
     * Must be set before a read-mode cell is built, because getView calls it without a null check.
     */
    public ReadModeChecker checker;

    public MixedWebView webView;

    public MenuToolsAdapter(List<MenuItem2> items) {
        this.items = items;
    }

    @Override
    public MenuItem2 getItem(int position) {
        return items.get(position);
    }

    public void setChecker(ReadModeChecker checker) {
        this.checker = checker;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setWebView(MixedWebView webView) {
        this.webView = webView;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid.
        return null == items ? 0 : items.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        MenuItem2 item = getItem(position);
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Each call inflates a fresh cell; contentView is not reused.
        View itemView = inflater.inflate(
                R.layout.dialog_menu_tools_popup_likeq_item, parent, false);
        ImageNumberView icon = itemView.findViewById(R.id.iv_menu_item);
        TextView title = itemView.findViewById(R.id.tv_menu_item);
        ImageView redDot = itemView.findViewById(R.id.red_dot);
        // The title resource id is the tag, which the dialog uses with findViewWithTag to locate a
        // cell.
        itemView.setTag(item.titleRes);
        icon.setBackgroundResource(item.iconRes);
        if (R.string.resource_sniffing == item.titleRes) {
            // 资源嗅探
            if (null != webView && webView.getMediaResourceCounts() > 0) {
                icon.setNum(webView.getMediaResourceCounts());
            }
        }
        title.setText(item.titleRes);
        redDot.setVisibility(View.GONE);
        // Image blocking counts as on for any nonzero block level.
        if (R.string.menu_tools_no_image == item.titleRes) {
            icon.setSelected(AppSettings.getInstance().getBlockImages() != 0);
        } else if (R.string.menu_tools_fullscreen == item.titleRes) {
            icon.setSelected(AppSettings.getInstance().getFullscreen());
        } else if (R.string.scan_without_history == item.titleRes) {
            icon.setSelected(AppSettings.getInstance().getIncognito());
        } else if (R.string.read_mode == item.titleRes) {
            icon.setSelected(checker.isChecked());
        }
        return itemView;
    }
}

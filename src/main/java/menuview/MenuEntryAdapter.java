package menuview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrara.browser.R;

import java.util.List;

import app.config2.MenuEntry;

/**
 * The grid of the browser's "more" menu: an icon over a title for each entry.
 */
public class MenuEntryAdapter extends BaseAdapter {

    public Context context;
    public List<MenuEntry> entries;

    public MenuEntryAdapter(Context context, List<MenuEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public MenuEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_tools_popup_likeq_item, parent, false);
        }
        MenuEntry entry = getItem(position);
        ImageView icon = itemView.findViewById(R.id.iv_menu_item);
        TextView title = itemView.findViewById(R.id.tv_menu_item);
        itemView.findViewById(R.id.red_dot).setVisibility(View.GONE);
        icon.setBackgroundResource(entry.iconRes);
        title.setText(entry.titleRes);
        return itemView;
    }
}

/*
 * Feeds ShareItem entries to a GridView, rendering each as a label with its icon above and wiring
 * every label to one shared click listener.
 */
package app.feed.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrara.browser.R;

import java.util.ArrayList;

public class ShareItemAdapter extends BaseAdapter {
    public ArrayList<ShareItem> items;
    public LayoutInflater inflater;
    public View.OnClickListener clickListener;
    public ShareItemAdapter(ArrayList<ShareItem> items, View.OnClickListener listener) {
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public ShareItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is created from the parent's context on the first getView call.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // A fresh row is inflated on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.feed_share_item, null, false);
        
        ShareItem item = items.get(position);
        // A null entry still occupies a position but is hidden.
        if (item == null) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) convertView.findViewById(R.id.share_item_text);
            //设置drawableToTop
            textView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            textView.setOnClickListener(clickListener);
            // The icon id stored as an Integer tag is what the listener reads to tell the entries
            // apart.
            textView.setTag(Integer.valueOf(item.iconRes));
            try {
                textView.setText(item.textRes);
            } catch (Exception e) {
                textView.setText("");
            }
        }

        return convertView;
    }
}

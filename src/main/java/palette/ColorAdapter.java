package palette;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbebex.idcamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The palette as grid cells: a colour swatch and its name; the selected cell is outlined.
 */
public class ColorAdapter extends BaseAdapter {

    public final Context context;
    public List<ColorItem> items = new ArrayList<>();
    public int selected = -1;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ColorItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ColorItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.algo_item_color, parent, false);
        ColorItem item = items.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(item.color);
        swatch.setStroke(position == selected ? 6 : 1,
                context.getResources().getColor(position == selected ? R.color.color_select_bg : R.color.color_unselect_bg));
        view.findViewById(R.id.algo_item_color_swatch).setBackground(swatch);
        ((TextView) view.findViewById(R.id.algo_item_color_name)).setText(item.name);
        return view;
    }
}

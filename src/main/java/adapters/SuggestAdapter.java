package adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;

import java.util.ArrayList;
import java.util.List;

import model.SuggestEntry;
import model.SuggestLink;
import suggest.SuggestSet;

/**
 * The suggestions of the search result page. Of two rows for a set, the first lists its related
 * words and the second its sites; a single row lists the sites.
 */
public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.Holder> {

    public List<SuggestSet> items = new ArrayList<>();
    public SuggestItem clickListener;

    public void setItems(List<SuggestSet> items) {
        this.items = items == null ? new ArrayList<SuggestSet>() : items;
        notifyDataSetChanged();
    }

    public void setClickListener(SuggestItem clickListener) {
        this.clickListener = clickListener;
    }

    /** True for the row of related words. */
    public boolean isEntryRow(int position) {
        return items.size() > 1 && position == 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SuggestSet set = items.get(position);
        holder.container.removeAllViews();
        if (isEntryRow(position)) {
            holder.title.setText(R.string.search_suggest_words);
            for (final SuggestEntry entry : set.getEntries()) {
                holder.container.addView(row(holder, entry.getTitle(), null, v -> {
                    if (clickListener != null) {
                        clickListener.onEntryClick(entry);
                    }
                }));
            }
        } else {
            holder.title.setText(R.string.search_suggest_sites);
            for (final SuggestLink link : set.getLinks()) {
                holder.container.addView(row(holder, link.getTitle(), link.getUrl(), v -> {
                    if (clickListener != null) {
                        clickListener.onLinkClick(link);
                    }
                }));
            }
        }
    }

    public View row(Holder holder, String title, String url, View.OnClickListener listener) {
        TextView row = new TextView(holder.itemView.getContext());
        row.setText(url == null ? title : title + "\n" + url);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_color));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                holder.itemView.getResources().getDisplayMetrics());
        row.setPadding(0, padding, 0, padding);
        row.setOnClickListener(listener);
        return row;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout container;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_suggest_section_title);
            container = itemView.findViewById(R.id.ll_suggest_section_items);
        }
    }
}

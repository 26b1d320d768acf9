package recycler;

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

import analytics.EventReporter;
import app.select.MaterialInfo;
import app.select.MaterialResult;
import iy.BrowserLauncher;

/**
 * The site categories: each category's title over its sites; a tap opens the site.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    public List<MaterialResult> data = new ArrayList<>();

    public void setData(List<MaterialResult> data) {
        this.data = data == null ? new ArrayList<MaterialResult>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MaterialResult category = data.get(position);
        holder.title.setText(category.getGroupName());
        holder.container.removeAllViews();
        if (category.getMaterialList() == null) {
            return;
        }
        for (final MaterialInfo site : category.getMaterialList()) {
            TextView row = new TextView(holder.itemView.getContext());
            row.setText(site.title);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_color));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    holder.itemView.getResources().getDisplayMetrics());
            row.setPadding(0, padding, 0, padding);
            row.setOnClickListener(v -> {
                EventReporter.reportWebCompilationClick(site.title, site.id, site.url);
                BrowserLauncher.open(v.getContext(), site.url);
            });
            holder.container.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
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

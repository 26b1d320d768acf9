package adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrara.browser.R;

import java.util.ArrayList;
import java.util.List;

import app.select.MaterialInfo;
import recycler.OnItemClickListener;

/**
 * A grid of recommended sites: an icon over the site's title each.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.Holder> {

    public List<MaterialInfo> data = new ArrayList<>();
    public OnItemClickListener<MaterialInfo> listener;

    public void setData(List<MaterialInfo> data) {
        this.data = data == null ? new ArrayList<MaterialInfo>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<MaterialInfo> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_site, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final MaterialInfo item = data.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_recommend_title);
        }
    }
}

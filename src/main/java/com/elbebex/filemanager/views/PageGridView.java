package com.elbebex.filemanager.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of cells, four to a row: each cell shows its item's icon, name and count, and a tap
 * reports the cell's position.
 */
public class PageGridView<T extends PageGridView.GridItem> extends RecyclerView {

    private final List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new GridAdapter());
    }

    public void setData(List<T> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void notifyDataChanged() {
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private class GridAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_page_grid_item, parent, false);
            return new ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            T item = datas.get(position);
            item.loadIcon((ImageView) holder.itemView.findViewById(R.id.page_grid_icon));
            ((TextView) holder.itemView.findViewById(R.id.page_grid_name)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.page_grid_count)).setText(String.valueOf(item.getCount()));
            item.bindView(holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    public interface GridItem {
        String getName();

        int getCount();

        void loadIcon(ImageView imageView);

        void bindView(View itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

package adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.bean.InputRecentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent search inputs, newest first, with a footer view (the "clear" button) after them while
 * there are any.
 */
public class InputRecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    public interface OnItemClickListener {
        void onItemClick(InputRecentItem item);

        /** The list was cleared. */
        void clearAll();
    }

    public Context context;
    public List<InputRecentItem> items;
    public View footer;
    public OnItemClickListener listener;

    public InputRecentAdapter(Context context, List<InputRecentItem> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<InputRecentItem>() : items;
    }

    public void setItems(List<InputRecentItem> items) {
        this.items = items == null ? new ArrayList<InputRecentItem>() : items;
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean hasFooter() {
        return footer != null && !items.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_input_recent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        final InputRecentItem item = items.get(position);
        ((ItemHolder) holder).content.setText(item.getContent());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasFooter() ? 1 : 0);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public ItemHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_input_recent);
        }
    }
}

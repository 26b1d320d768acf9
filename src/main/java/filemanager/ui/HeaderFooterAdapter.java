/*
 * Generic RecyclerView adapter that wraps a list of content items with an optional header view at
 * the top and an optional footer at the end. It maps adapter positions to content positions and
 * reserves view type 101 for the header and 100 for the footer. Every other row goes to subclasses
 * through createItemViewHolder and bindItem, with the header offset already removed.
 */
package filemanager.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带header和footer的适配器
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter {

    /**
     * Supplies the footer row: createFooter builds its view when a footer holder is created, and
     * bindFooter refreshes it on every bind.
     */
    public static interface FooterProvider {
        void bindFooter(View itemView);

        View createFooter(ViewGroup parent);
    }

    // view holder implementations
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<T> items = new ArrayList<>();
    public FooterProvider footerProvider;
    public View headerView;

    /**
     * 替换数据并刷新
     */
    public void replaceData(List<T> items) {
        // Copies the given list into the adapter's own list, so later changes to the argument are
        // not seen until the next call.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setFooterProvider(FooterProvider provider) {
        if (provider == null) {
            throw new NullPointerException("ItemView can't be null");
        }
        this.footerProvider = provider;
    }

    public void setHeaderView(final View mHeaderView) {
        this.headerView = mHeaderView;
    }

    public void hideFooter(final boolean hide) {
        // Passing false does nothing; a footer removed here comes back only through
        // setFooterProvider.
        if (hide) footerProvider = null;
    }

    /**
     * 条目总数
     * @return 总数 = 内容条目数 + header和footer数
     */
    @Override
    public final int getItemCount() {
        // With no content items the header and footer are hidden too, and the list shows nothing.
        if (items == null || items.size() == 0) {
            return 0;
        }
        int count = items.size();
        if (headerView != null) count++;
        if (footerProvider != null) count++;
        return count;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);


    @Override
    public final int getItemViewType(final int position) {
        // Example with a header, a footer and 3 items: the count is 5, position 0 is the header,
        // position 4 is the footer, and positions 1 to 3 map to content 0 to 2.
        final int footerIndex = getItemCount() - 1;
        if (headerView != null && position == 0) {
            return 101;
        }
        if (footerProvider != null && position == footerIndex) {
            return 100;
        }
        return getViewTypeFor(headerView != null ? position - 1 : position);
    }

    public int getViewTypeFor(final int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            return;
        }

        if (viewHolder instanceof FooterViewHolder) {
            footerProvider.bindFooter(viewHolder.itemView);
        } else {
            if (headerView != null) position--;
            bindItem(viewHolder, position);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        if (itemType == 100) {
            return new FooterViewHolder(footerProvider.createFooter(viewGroup));
        } else if(itemType == 101){
            return new HeaderViewHolder(headerView);
        }
        return createItemViewHolder(viewGroup, itemType);
    }

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int position);
}

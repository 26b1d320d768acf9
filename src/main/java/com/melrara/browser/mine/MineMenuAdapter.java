/*
 * Binds menu entries to fixed-width cells that show a label and an icon, and reports shows and
 * clicks through DownloadReporter. setItems copies the given list and redraws. onBindViewHolder
 * sizes each cell to a quarter of the usable screen width and wires its click to onItemClicked.
 * The entry with id 4 takes its icon from the current incognito setting, so rebinding after that
 * setting changes is enough to update it.
 */
package com.melrara.browser.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;

import java.util.ArrayList;
import java.util.List;

import download.task.DownloadTaskInfo;
import download.report.DownloadReporter;
import app.settings2.AppSettings;
import ui.DensityUtils;

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder> {

    public final Context context;
    /**
     * The adapter's own copy of the entries. setItems clears and refills it, so later changes to
     * the caller's list are not seen here.
     */
    public final ArrayList<DownloadTaskInfo> items = new ArrayList<>(4);
    public OnItemClickListener listener;

    public MineMenuAdapter(Context context) {
        this.context = context;
    }

    private void onItemClicked(DownloadTaskInfo menuInfo, @NonNull MenuViewHolder holder, int position, View v) {
        // Without a listener, the click is neither reported nor handled.
        if (listener != null) {

            DownloadReporter.reportMineClick(DownloadReporter.getFromSource(context), DownloadReporter.buildMenuJson(menuInfo.getId()));

            listener.onItemClick(menuInfo, holder.itemView, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        if (items.isEmpty() || items.size() <= position) {
            return;
        }
        DownloadTaskInfo menuInfo = items.get(position);
        if (menuInfo == null) {
            return;
        }
        holder.labelView.setText(menuInfo.getName());
        // The icon from getStatus, which is the drawable id stored by MenuConfig, is applied only
        // when isStarted is true; otherwise the view keeps whatever image it already had.
        if (menuInfo.isStarted()) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(menuInfo.getStatus()));
        }

        // Four items share the screen width minus 24dp
        int width = DensityUtils.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // If the screen is 1080px wide and 24dp converts to 72px, each cell is (1080 - 72) / 4 =
        // 252px wide.
        layoutParams.width = (width - DensityUtils.dp2px(24.0F)) / 4;

        holder.itemLayout.setLayoutParams(layoutParams);
        // The lambda captures the menuInfo and position of this particular bind.
        holder.itemLayout.setOnClickListener(v -> onItemClicked(menuInfo, holder, position, v));

        // This check comes after the generic icon, so the incognito state decides the final icon
        // for id 4.
        if (menuInfo.getId() == 4) {
            boolean isIncognito = AppSettings.getInstance().getIncognito();
            holder.iconView.setImageDrawable(context.getResources()
                    .getDrawable(
                            isIncognito ? R.drawable.menu_without_trace_checked : R.drawable.menu_without_trace));
        }

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_menu_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MenuViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reports one show event for each cell attached to the window, keyed by the entry's id.
        if (items.size() > holder.getAdapterPosition()) {
            DownloadTaskInfo menuInfo = items.get(holder.getAdapterPosition());
            DownloadReporter.reportMineItemShow(DownloadReporter.getFromSource(context), DownloadReporter.buildMenuJson(menuInfo.getId()));
        }

    }

    /**
     * Replaces all entries and rebinds every cell.
     */
    public void setItems(List<DownloadTaskInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView iconView;
        public TextView labelView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.menu_item_layout);
            iconView = itemView.findViewById(R.id.item_icon_iv);
            labelView = itemView.findViewById(R.id.item_label_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DownloadTaskInfo menuInfo, View view, int position);
    }

}

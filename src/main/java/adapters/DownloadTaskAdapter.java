package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.tools.filemanager.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ui.DownloadedItemHolder;
import app.download.ui.DownloadingItemHolder;
import app.download2.DownloadManager;
import app.download3.DownloadTask;
import app.filetype.MimeTypeManager;
import app.util4.FileSizeUtils;
import app.util4.PackageUtils;
import listeners.TaskActionListener;

/**
 * The download panel's rows: unfinished tasks as DownloadingItemHolder rows (progress, pause or
 * resume), finished ones (status -3) as DownloadedItemHolder rows (open, install or launch). A
 * row's view carries its holder as tag and reports taps to the item click listener; its "more"
 * button opens delete, download-again and page-source actions for the TaskActionListener.
 * Downloading rows keep the list index as group position and the download id as child position;
 * finished rows keep the list index as child position.
 */
public class DownloadTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DOWNLOADING = 0;
    private static final int TYPE_DOWNLOADED = 1;

    private final Context context;
    private List<DownloadTask> tasks = new ArrayList<>();
    private TaskActionListener listener;
    private View.OnClickListener itemClickListener;

    public DownloadTaskAdapter(Context context, List<DownloadTask> tasks) {
        this.context = context;
        setTasks(tasks);
    }

    public void setListener(TaskActionListener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTasks(List<DownloadTask> tasks) {
        this.tasks = tasks != null ? tasks : new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return tasks.get(position).getStatus() == -3 ? TYPE_DOWNLOADED : TYPE_DOWNLOADING;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DOWNLOADED) {
            return new DownloadedItemHolder(inflater.inflate(R.layout.file_downloaded_item, parent, false));
        }
        return new DownloadingItemHolder(inflater.inflate(R.layout.file_downloading_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DownloadTask task = tasks.get(position);
        View itemView = viewHolder.itemView;
        itemView.setTag(viewHolder);
        itemView.setOnClickListener(itemClickListener);
        if (viewHolder instanceof DownloadingItemHolder) {
            DownloadingItemHolder holder = (DownloadingItemHolder) viewHolder;
            holder.setPositions(position, task.getDownloadId());
            holder.iconView.setImageResource(iconOf(task));
            holder.setFileName(task.getName());
            DownloadManager manager = DownloadManager.getInstance();
            holder.updateProgress(task.getStatus(), manager.getSoFarBytes(task.getDownloadId()),
                    manager.getTotalBytes(task.getDownloadId()), -1L);
            holder.actionButton.setOnClickListener(v -> clickRow(itemView));
            bindMore(holder.moreButton, holder.deleteMoreContainer, holder.deleteLayout,
                    holder.againLayout, holder.pageSourceLayout, task);
        } else {
            DownloadedItemHolder holder = (DownloadedItemHolder) viewHolder;
            holder.setPositions(0, position);
            holder.iconView.setImageResource(iconOf(task));
            holder.nameView.setText(task.getName());
            holder.sizeView.setText(FileSizeUtils.formatSize(task.getTotalSize()));
            String packageName = task.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                holder.statusView.setText(R.string.downloaded);
                holder.installOrOpenButton.setText(R.string.file_manager_open);
            } else if (PackageUtils.isInstalled(context, packageName)) {
                holder.statusView.setText(R.string.file_manager_installed);
                holder.installOrOpenButton.setText(R.string.file_manager_open);
            } else {
                holder.statusView.setText(R.string.download_not_installed);
                holder.installOrOpenButton.setText(R.string.install);
            }
            holder.installOrOpenButton.setOnClickListener(v -> clickRow(itemView));
            bindMore(holder.moreButton, holder.deleteMoreContainer, holder.deleteLayout,
                    holder.againLayout, holder.pageSourceLayout, task);
        }
    }

    private void clickRow(View itemView) {
        if (itemClickListener != null) {
            itemClickListener.onClick(itemView);
        }
    }

    private void bindMore(View moreButton, View moreContainer, View deleteView, View againView,
                          View pageSourceView, DownloadTask task) {
        moreContainer.setVisibility(View.GONE);
        moreButton.setOnClickListener(v -> moreContainer.setVisibility(
                moreContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        deleteView.setOnClickListener(v -> {
            moreContainer.setVisibility(View.GONE);
            if (listener != null) {
                listener.onDelete(task);
            }
        });
        againView.setOnClickListener(v -> {
            moreContainer.setVisibility(View.GONE);
            if (listener != null) {
                listener.onRestart(task);
            }
        });
        pageSourceView.setOnClickListener(v -> {
            moreContainer.setVisibility(View.GONE);
            if (listener != null) {
                listener.onOpenUrl(task);
            }
        });
    }

    private static int iconOf(DownloadTask task) {
        return MimeTypeManager.getInstance().findTypeByFileName(task.getMime(), task.getName()).getIconRes();
    }
}

/*
 * Shows image thumbnails from a FileInfo list, loading each from a URL or a local file. The row at
 * selectedPosition is highlighted with a background and a 1.15 scale. Tapping a row passes its
 * FileInfo to the optional listener; the adapter itself never changes selectedPosition.
 */
package filemanager.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.List;

import app.media.ImageLoadUtils;
import app.media.ImageTypeUtils;
import app.media.ResourceUtils;
import app.media.WindowUtils;
import listener.ItemClickListener;

public class ImageScanAdapter extends RecyclerView.Adapter {
    public List<FileInfo> files;

    public ItemClickListener selectionListener;

    public int selectedPosition;

    /**
     * Only stores the index; rows show the change the next time they are bound, such as after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    public void setSelectionListener(ItemClickListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FileInfo file = files.get(i);
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        String path = file.getFilePath();
        if (ImageTypeUtils.isNetworkPath(path)) {
            ImageLoadUtils.loadUrlWithPlaceholder(holder.thumbnail, path, 0, true);
        } else {
            ImageLoadUtils.loadFile(holder.thumbnail, new File(path));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.thumbnail.getLayoutParams();
        // Sizes each thumbnail so that eight fit across the screen width including margins: a 1080
        // pixel width with a 3 pixel margin gives 135 - 6 = 129 pixels per side.
        int margin = (int) ResourceUtils.getDimension(R.dimen.dp_2);
        int w = WindowUtils.getScreenWidth();
        layoutParams.width = w / 8 - margin * 2;
        layoutParams.height = w / 8 - margin * 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        // The selection state is set on every bind because holders are recycled between positions
        // and would otherwise keep an old highlight.
        holder.setSelected(selectedPosition == i);
        // A new listener on each bind captures this row's file, replacing any listener left from
        // the holder's previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null) {
                    selectionListener.onItemClick(file);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_image_scan_item, viewGroup, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_image);
        }

        /**
         * Resets the scale and background explicitly when not selected, since the same holder may
         * have been scaled for an earlier row.
         */
        public void setSelected(boolean select) {
            if (select) {
                itemView.setBackgroundResource(R.drawable.file_shape_image_scan_selected_bg);
                itemView.setScaleX(1.15f);
                itemView.setScaleY(1.15f);
            } else {
                itemView.setBackgroundResource(android.R.color.transparent);
                itemView.setScaleX(1f);
                itemView.setScaleY(1f);
            }
        }
    }


}

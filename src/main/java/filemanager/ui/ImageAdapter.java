package filemanager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.utils.CommonUtils;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.ImageLoadUtils;
import holder.HolderSupport;

/**
 * The recent-pictures grid: one thumbnail a cell, selectable.
 */
public class ImageAdapter extends SelectableAdapter<FileInfo> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new HolderSupport(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_grid_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        super.bindItem(holder, position);
        ImageView imageView = holder.itemView.findViewById(R.id.iv_image);
        ImageLoadUtils.loadFile(imageView, new File(getItem(position).getFilePath()));
    }

    @Override
    public String[] buildSummary(List<FileInfo> files) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        long size = 0;
        for (FileInfo file : files) {
            size += file.getSize();
        }
        String[] formatted = CommonUtils.formatSize(size);
        return new String[]{String.valueOf(files.size()), formatted[0] + formatted[1]};
    }

    @Override
    public List<FileInfo> getFileList() {
        return selectedItems.isEmpty() ? null : new ArrayList<>(selectedItems);
    }

    @Override
    public List<String> getFilePaths() {
        if (selectedItems.isEmpty()) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (FileInfo file : selectedItems) {
            paths.add(file.getFilePath());
        }
        return paths;
    }
}

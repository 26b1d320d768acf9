/*
 * Shows photo albums in a selectable RecyclerView list, each row with a cover image, a name and a
 * photo count. Selection behavior comes from SelectableAdapter. This class supplies the row view
 * and the summary used for the selection status. It also flattens the selected albums into their
 * member files or file paths.
 */
package filemanager.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.utils.CommonUtils;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.ImageLoadUtils;
import holder.AlbumViewHolder;
import model.AlbumInfo;

/**
 * 照片相册adapter
 */
public class AlbumListAdapter extends SelectableAdapter<AlbumInfo> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new AlbumViewHolder(mInflater.inflate(R.layout.layout_photo_album_list_item, parent, false));
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder h, int position) {
        // Lets the parent wire the checkbox, click and long-click handling before the album fields
        // are filled in.
        super.bindItem(h, position);
        AlbumInfo photo = getItem(position);
        AlbumViewHolder holder = (AlbumViewHolder) h;
        ImageLoadUtils.loadFile(holder.coverView, new File(photo.getCoverPath()));
        holder.nameView.setText(photo.getName());
        holder.countView.setText(photo.getCount() + "张");
    }

    /**
     * Counts files, not albums: selecting albums of 3 and 2 photos gives count "5", and the size
     * is the summed bytes with the two parts from formatSize joined. Returns null for a null or
     * empty list, which updateSelectionState turns into empty strings.
     */
    @Override
    public String[] buildSummary(List<AlbumInfo> photos) {
        if (photos != null && photos.size() > 0) {
            int count = 0;
            long size = 0;
            String[] size1 = null;
            for (AlbumInfo photo : photos) {
                for (FileInfo item2 : photo.getFiles()) {
                    size += item2.getSize();
                    count++;
                }
            }
            size1 = CommonUtils.formatSize(size);
            String[] selectedSummary = new String[2];
            selectedSummary[1] = size1[0] + size1[1];
            selectedSummary[0] = String.valueOf(count);
            return selectedSummary;
        } else {
            return null;
        }
    }

    /**
     * @return 获取选择的条目
     */
    @Override
    public List<FileInfo> getFileList() {
        // Returns null rather than an empty list when nothing is selected; otherwise returns the
        // files of every selected album, in selection order.
        if (selectedItems != null && selectedItems.size() > 0) {
            List<FileInfo> files = new ArrayList<>();
            for (AlbumInfo info : selectedItems) {
                files.addAll(info.getFiles());
            }
            return files;
        }
        return null;
    }

    /**
     * @return 获取选择的条目path路径列表
     */
    @Override
    public List<String> getFilePaths() {
        if (selectedItems != null && selectedItems.size() > 0) {
            List<String> files = new ArrayList<>();
            for (AlbumInfo info : selectedItems) {
                for (FileInfo item : info.getFiles()) {
                    files.add(item.getFilePath());
                }
            }
            return files;
        }
        return null;
    }
}

/*
 * Holds the views of one file row, found once when the holder is built, so binding does not search
 * the layout again. Views missing from the inflated layout, such as the version text, stay null.
 */
package filemanager.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

public class FileInfoViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView sizeView;
    public TextView statusView;
    public CheckBox checkBox;
    public TextView versionView;

    public FileInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * Looks up each child by id in the row view. Every field is null when the layout lacks that
     * id.
     */
    public void bindViews() {
        iconView = (ImageView) itemView.findViewById(R.id.download_icon);
        nameView = (TextView) itemView.findViewById(R.id.download_name);
        sizeView = (TextView) itemView.findViewById(R.id.download_size);
        statusView = (TextView) itemView.findViewById(R.id.download_status);
        versionView = (TextView) itemView.findViewById(R.id.download_version);
        checkBox = (CheckBox)itemView.findViewById(R.id.cb_delete_select);
    }
}

/*
 * Row holder for finished downloads. On construction it looks up the icon, name, size and status
 * text, the install-or-open and more buttons, and the delete, source-page and download-again
 * containers once. It keeps them in public fields for whoever binds the row, and it also stores a
 * group and child index passed in by the caller.
 */
package app.download.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

/**
 * 下载完成列表的视图ViewHolder
 *
 */
public class DownloadedItemHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public Button installOrOpenButton, moreButton;
    public TextView nameView;
    public TextView sizeView;
    // download-status-text
    public TextView statusView;

    public LinearLayout itemParent;
    public LinearLayout deleteMoreContainer;

    public LinearLayout deleteLayout;

    public LinearLayout pageSourceLayout;

    public LinearLayout againLayout;

    public int groupPosition;
    public int childPosition;

    public DownloadedItemHolder(@NonNull View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override it and run before its
     * own fields exist. Each id must map to a view of the cast type, or construction throws
     * ClassCastException; an id missing from the layout leaves its field null.
     */
    public final void bindViews() {
        iconView = (ImageView) itemView.findViewById(R.id.download_icon);
        nameView = (TextView) itemView.findViewById(R.id.download_name);
        sizeView = (TextView) itemView.findViewById(R.id.download_size);
        statusView = (TextView) itemView.findViewById(R.id.download_status);
        installOrOpenButton = (Button) itemView.findViewById(R.id.downloaded_item_install_or_open);
        itemParent = (LinearLayout) itemView.findViewById(R.id.download_item_parent);
        moreButton = (Button) itemView.findViewById(R.id.download_more);


        deleteMoreContainer = (LinearLayout) itemView.findViewById(R.id.delete_more_container);
        pageSourceLayout = (LinearLayout) itemView.findViewById(R.id.page_source_layout);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.download_delete);
        againLayout = (LinearLayout) itemView.findViewById(R.id.download_again_layout);

    }

    /**
     * Stores both indexes as given, with no range check; this class never reads them itself.
     */
    public void setPositions(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}

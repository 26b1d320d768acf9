package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

/**
 * A row of the album list: cover picture, album name and picture count.
 */
public class AlbumViewHolder extends HolderSupport {

    public ImageView coverView;
    public TextView nameView;
    public TextView countView;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_image);
        nameView = itemView.findViewById(R.id.album_name);
        countView = itemView.findViewById(R.id.album_count);
    }
}

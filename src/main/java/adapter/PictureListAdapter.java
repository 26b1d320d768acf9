package adapter;

import android.content.Context;

import com.zenvirel.watermark.data.info.PictureInfo;

import java.util.List;

/**
 * The pictures being watermarked, one a page, fitted to the page.
 */
public class PictureListAdapter extends PathPagerAdapter<PictureInfo> {

    /** Hears the current picture change (index) or the list change (changed true). */
    public interface OnPictureChangeListener {
        void onPictureChanged(int index, boolean changed);
    }

    public PictureListAdapter(Context context) {
        super(context, 2);
    }

    public void setPictures(List<PictureInfo> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    protected String pathOf(PictureInfo picture) {
        return picture.albumPath;
    }
}

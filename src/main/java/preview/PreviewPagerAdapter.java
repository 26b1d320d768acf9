package preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvirel.watermark.data.info.PictureInfo;

import java.util.ArrayList;

import adapter.PathPagerAdapter;
import listener.ToggleListener;

/**
 * The album pager: one picture a page, fitted to the screen; a tap on a picture is handed to the
 * ToggleListener.
 */
public class PreviewPagerAdapter extends PathPagerAdapter<PictureInfo> {

    public final ToggleListener toggleListener;
    public int currentPosition;

    public PreviewPagerAdapter(Context context, ArrayList<PictureInfo> pictures, ToggleListener toggleListener) {
        super(context, 2);
        if (pictures != null) {
            this.pictures = pictures;
        }
        this.toggleListener = toggleListener;
    }

    public void setPictures(ArrayList<PictureInfo> pictures) {
        this.pictures = pictures == null ? new ArrayList<>() : new ArrayList<>(pictures);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void onPageChanged(int position) {
        currentPosition = position;
    }

    @Override
    protected String pathOf(PictureInfo picture) {
        return picture.albumPath;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View image = (View) super.instantiateItem(container, position);
        image.setOnClickListener(v -> {
            if (toggleListener != null) {
                toggleListener.onToggle(position);
            }
        });
        return image;
    }
}

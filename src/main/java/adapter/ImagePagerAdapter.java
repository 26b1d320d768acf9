package adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures by path, one a page.
 */
public class ImagePagerAdapter extends PathPagerAdapter<String> {

    public ImagePagerAdapter(Context context) {
        super(context, 4);
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures == null ? new ArrayList<>() : new ArrayList<>(pictures);
        notifyDataSetChanged();
    }

    @Override
    protected String pathOf(String picture) {
        return picture;
    }
}

package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvirel.watermark.data.info.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures being watermarked, one a page, fitted to the page.
 */
public class PictureListAdapter extends PagerAdapter {

    /** Hears the current picture change (index) or the list change (changed true). */
    public interface OnPictureChangeListener {
        void onPictureChanged(int index, boolean changed);
    }

    public final Context context;
    public List<PictureInfo> pictures = new ArrayList<>();

    public PictureListAdapter(Context context) {
        this.context = context;
    }

    public void setPictures(List<PictureInfo> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        image.setImageBitmap(BitmapFactory.decodeFile(pictures.get(position).albumPath, options));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

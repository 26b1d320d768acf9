package preview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvirel.watermark.data.info.PictureInfo;

import java.util.ArrayList;

import listener.ToggleListener;

/**
 * The album pager: one picture a page, fitted to the screen; a tap on a picture is handed to the
 * ToggleListener.
 */
public class PreviewPagerAdapter extends PagerAdapter {

    public final Context context;
    public ArrayList<PictureInfo> pictures;
    public final ToggleListener toggleListener;
    public int currentPosition;

    public PreviewPagerAdapter(Context context, ArrayList<PictureInfo> pictures, ToggleListener toggleListener) {
        this.context = context;
        this.pictures = pictures == null ? new ArrayList<>() : pictures;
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
        image.setOnClickListener(v -> {
            if (toggleListener != null) {
                toggleListener.onToggle(position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

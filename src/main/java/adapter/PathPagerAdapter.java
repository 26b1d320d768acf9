package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures read from their files, one a page, fitted to the page and decoded at the given sample
 * size; every change of the list redraws all pages.
 */
public abstract class PathPagerAdapter<T> extends PagerAdapter {

    public final Context context;
    public List<T> pictures = new ArrayList<>();
    private final int sampleSize;

    protected PathPagerAdapter(Context context, int sampleSize) {
        this.context = context;
        this.sampleSize = sampleSize;
    }

    /** The file of a picture. */
    protected abstract String pathOf(T picture);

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
        options.inSampleSize = sampleSize;
        image.setImageBitmap(BitmapFactory.decodeFile(pathOf(pictures.get(position)), options));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

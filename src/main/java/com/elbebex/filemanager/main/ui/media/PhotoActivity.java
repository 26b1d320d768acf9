/*
 * Displays images full screen in one of two modes chosen from the launching intent: a single
 * remote image loaded into photoView, or a swipeable ViewPager over local file paths from the
 * "imagelist" extra. In pager mode loadImages builds one PhotoView per path up front, and
 * PhotoPagerAdapter loads each file's bitmap only when its page is instantiated. The title shows
 * the position as "current/total" and follows every page selection.
 */
package com.elbebex.filemanager.main.ui.media;

import com.bumptech.glide.request.target.SimpleTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.chrisbanes.photoview.PhotoView;
import com.elbebex.filemanager.views.TitleBarView;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import collection.CollectionUtils;

import com.bumptech.glide.request.transition.Transition;

import photo.OnPhotoTapListener;

import app.media.ResourceUtils;

import base.BaseActivity;

import app.util4.ToastUtils;

import log.Logger;

import imageloader.ImageRequestManager;


public class PhotoActivity extends BaseActivity {

    public PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter();
    public TitleBarView titleBar;
    public PhotoView photoView;
    public TextView loadingView;
    public ViewPager viewPager;
    public List<ImageView> photoViews = new ArrayList<>();
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Page to open first, from the "curIndex" extra; it is not clamped to the list size.
     */
    public int startIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.file_photo_activity;
    }

    @Override
    public void initView(View view) {
        titleBar = findViewById(R.id.tbv_setting);
        photoView = findViewById(R.id.photo);
        viewPager = findViewById(R.id.vp);
        loadingView = findViewById(R.id.photo_show_loading);
        titleBar.setTitleBarBackListener(new TitleBarView.TitleBarBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        titleBar.setDriverVisibility(false);
        // Runs before the page listener is attached, so the initial setCurrentItem does not reach
        // onPageSelected; loadImages therefore sets the first title itself.
        loadImages();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting position 2 of five images shows "3/5".
                titleBar.setTitle((position + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void loadImages() {
        // A non-empty "path" extra is required in both modes, although list mode does not read it;
        // without it the activity shows a toast and closes.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("path"))) {
            ToastUtils.show(getApplicationContext(), R.string.app_open_fail);
            finish();
            return;
        }
        imagePaths = getIntent().getStringArrayListExtra("imagelist");
        // Without an image list only a single remote photo is shown
        if (CollectionUtils.isEmpty(imagePaths)) {
            viewPager.setVisibility(View.GONE);
            String path = getIntent().getStringExtra("path");
            // Only http and https paths are loaded; any other single path leaves the pager hidden
            // and nothing requested.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                try {
                    // The loading text replaces photoView until onResourceReady swaps them back.
                    photoView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            photoView.setImageDrawable(resource);
                            loadingView.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // On failure the loading view stays visible with the failure text and
                            // photoView remains hidden.
                            loadingView.setText(ResourceUtils.getString(R.string.download_photo_fail_tips));
                        }
                    };
                    Uri uri = Uri.parse(path);
                    ImageRequestManager.fromContext(photoView.getContext()).loadUri(uri).into(target);
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
            }
            return;
        }
        photoView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        startIndex = getIntent().getIntExtra("curIndex", 0);
        // Views are created for every path at once, but no image is requested here; each load
        // starts in instantiateItem. The tap listener does nothing.
        for (int i = 0; i < imagePaths.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {

                }
            });
            imageView.setVisibility(View.VISIBLE);
            photoViews.add(imageView);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startIndex, true);
        titleBar.setTitle((startIndex + 1) + "/" + imagePaths.size());
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page's view lets instantiateItem add the same pre-built view again
            // later; adding a view that still has a parent throws IllegalStateException.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the pre-built view for this position and starts a new bitmap load every time
            // the page is instantiated, so a page scrolled out and back is loaded again.
            final ImageView imageView = photoViews.get(position);
            File file = new File(imagePaths.get(position));
            ImageRequestManager.fromActivity(PhotoActivity.this).loadFile(file).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself, so identity is enough to match a view
            // to its page key.
            return v == obj;
        }
    }


}

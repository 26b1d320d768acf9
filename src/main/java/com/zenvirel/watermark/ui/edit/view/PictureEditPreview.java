/*
 * Full-screen preview overlay with two modes: showPictures fills a paging gallery from a list of
 * paths, while showImage shows one decoded file in a scroll view. imagePath tells the modes apart:
 * it is null after showPictures and set by showImage, and the share button shares either that path
 * or the gallery page recorded in currentPage. Both modes load a small thumbnail from the path
 * stored under key_album_imgpath, and tapping the thumbnail opens PreviewActivity. The close
 * button hides the overlay and then notifies the CloseListener.
 */
package com.zenvirel.watermark.ui.edit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseView;
import com.zenvirel.watermark.ui.preview.PreviewActivity;

import adapter.ImagePagerAdapter;

import java.util.List;

import util.Analytics;
import util.BitmapSaver;
import util.PrefsHelper;
import util.ShareHelper;

import com.bumptech.glide.Glide;

public class PictureEditPreview extends BaseView implements View.OnClickListener {

    public ImageView previewImg;

    public ViewPager viewPager;

    public ImagePagerAdapter pagerAdapter;

    /**
     * Index of the last gallery page selected; only the page-change listener updates it, so it
     * keeps its old value until the user swipes.
     */
    public int currentPage;

    public CloseListener closeListener;


    public ScrollView ptScrollView;

    public ImageView ptImg;


    /**
     * Null or empty means gallery mode; otherwise it holds the single image whose file is shared.
     */
    public String imagePath;

    /**
     * Instantiates a new Picture edit preview.
     *
     * @param context the context
     */
    public PictureEditPreview(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Picture edit preview.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public PictureEditPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        findViewById(R.id.view_pictureeditpreview_closeImg).setOnClickListener(this);
        findViewById(R.id.view_pictureeditpreview_shareImg).setOnClickListener(this);
        findViewById(R.id.view_pictureeditpreview_previewRel).setOnClickListener(this);

        previewImg = findViewById(R.id.view_pictureeditpreview_previewImg);

        viewPager = findViewById(R.id.view_pictureeditpreview_viewpage);
        // A negative margin pulls neighbouring pages 110 pixels closer, so their edges overlap the
        // current page.
        viewPager.setPageMargin(-110);
        pagerAdapter = new ImagePagerAdapter(getContext());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        ptScrollView = findViewById(R.id.view_pictureeditpreview_ptImgScrollView);
        ptImg = findViewById(R.id.view_pictureeditpreview_ptImg);
    }

    public final void shareImage(final String path) {
        // Shares through a file URI obtained from BitmapSaver, with an empty subject string.
        ShareHelper.share(getContext(), BitmapSaver.getFileUri(path), "");
    }

    /**
     * Show pictures.
     *
     * @param pictures the pictures
     */
    public void showPictures(List<String> pictures) {
        // Cleared first so that the share button falls back to the gallery page.
        imagePath = null;

        ptScrollView.setVisibility(GONE);
        viewPager.setVisibility(VISIBLE);

        setVisibility(VISIBLE);

        pagerAdapter.setPictures(pictures);

        loadPreviewImage();

    }


    /**
     * Show image.
     *
     * @param path the path
     */
    public void showImage(final String path) {
        // Stored before the existence check; when the path is empty or the file is absent, only
        // the two containers switch visibility and the overlay itself is not shown.
        imagePath = path;

        ptScrollView.setVisibility(VISIBLE);
        viewPager.setVisibility(GONE);

        if (!TextUtils.isEmpty(path) && BitmapSaver.exists(path)) {

            setVisibility(VISIBLE);
            // Decodes the whole file synchronously on the calling thread.
            ptImg.setImageBitmap(BitmapFactory.decodeFile(path));
            loadPreviewImage();
        }

    }


    public final void loadPreviewImage() {
        // PreviewActivity writes the first album picture's path under this key, or an empty string
        // when the album is empty, which selects the gray placeholder here.
        String imgPath = PrefsHelper.getString("key_album_imgpath");

        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(getContext()).load(imgPath)
                    .into(previewImg);
        } else {
            previewImg.setImageResource(R.drawable.wm_circle_gray);
        }
    }

    @Override
    public int getViewLayoutID() {
        return R.layout.wm_view_pictureeditpreview;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_pictureeditpreview_closeImg) {

            setVisibility(GONE);


            if (closeListener != null) {
                closeListener.onCloseClick(v.getId());
            }

        } else if (id == R.id.view_pictureeditpreview_previewRel) {
            // The cast requires the view's context to be an Activity; any other context type
            // throws ClassCastException.
            PreviewActivity.start((Activity) getContext());
        } else if (id == R.id.view_pictureeditpreview_shareImg) {
            Analytics.onEvent("photo_edit_share");

            // Gallery mode shares the picture at currentPage in the adapter's list.
            if (TextUtils.isEmpty(imagePath)) {
                shareImage(pagerAdapter.pictures.get(currentPage));
            } else {
                shareImage(imagePath);
            }
        }
    }

    /**
     * The interface Close listener.
     */
    public interface CloseListener {
        /**
         * On close click.
         *
         * @param imgId the img id
         */
        void onCloseClick(int imgId);
    }

    /**
     * Sets click listener.
     *
     * @param listener the listener
     */
    public void setClickListener(CloseListener listener) {
        closeListener = listener;
    }
}

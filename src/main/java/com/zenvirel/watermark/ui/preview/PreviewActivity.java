/*
 * Full-screen pager over every album picture, with actions on the current page: add text in an
 * embedded AddTextFragment, open the editor, share, delete through a dialog, or open the
 * all-pictures screen. scanAlbum reloads the pictures on every resume, on an OK result with
 * request code 100, after a deletion, and whenever AlbumObserver reports a change. Each reload
 * shows AlbumLoader's cached list first and then the background result posted through handler.
 * currentIndex follows the selected page and is reapplied after each reload. updateEmptyState
 * toggles the empty view and bottom bar and stores the first picture's path under
 * key_album_imgpath.
 */
package com.zenvirel.watermark.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import preview.PreviewPagerAdapter;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.edit.PictureVideoEditActivity;
import com.zenvirel.watermark.ui.preview.fragment.AddTextFragment;
import com.zenvirel.watermark.ui.preview.fragment.DeletePicDialogFragment;

import common.AlbumLoader;

import observer.AlbumObserver;

import java.io.File;
import java.util.ArrayList;

import listener.ToggleListener;

import util.Analytics;
import util.BackgroundExecutor;
import util.BitmapSaver;
import util.PrefsHelper;
import util.ShareHelper;
import util.ToastHelper;

import base.BaseActivity;

import event.EventMessage;

import model.AlbumInfo;

/**
 * The type Preview activity.
 * <p>
 * 预览图片（列表）
 */
public class PreviewActivity extends BaseActivity implements ToggleListener {

  
    public ViewPager viewPager;

    public FrameLayout addTextContainer;

    public PreviewPagerAdapter pictureAdapter;

    public RelativeLayout titleRel;
    public RelativeLayout bottomRel;

    public AddTextFragment addTextFragment;

    /**
     * Index of the page on screen; the page-change listener keeps it in step, and deletion clamps
     * it into range.
     */
    public int currentIndex;

    public View emptyView;

    /** Added to AlbumObserver in init and removed in onDestroy. */
    private final AlbumObserver.AlbumListener albumListener = this::onAlbumChanged;

    /**
     * Start.
     *
     * @param activity the activity
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PreviewActivity.class));
    }

    /**
     * Both arguments are ignored, so any album change causes a full rescan, posted to handler
     * rather than run on the observer's calling thread.
     */
    private void onAlbumChanged(String path, boolean fromDeletion) {
        if (handler != null) {
            handler.post(this::refreshOnMainThread);
        }
    }

    private void refreshOnMainThread() {
        reloadPictures();
    }

    public final void findViews() {
        addTextContainer = findViewById(R.id.activity_preview_addTextContainer);

        bottomRel = findViewById(R.id.activity_preview_bottomRel);

        emptyView = findViewById(R.id.activity_preview_empty);

        titleRel = findViewById(R.id.activity_preview_titleRel);



        viewPager = findViewById(R.id.activity_preview_viewpage);

        findViewById(R.id.activity_preview_closeImg).setOnClickListener(this::onClick);
        findViewById(R.id.activity_preview_addText).setOnClickListener(this::onClick);
        findViewById(R.id.activity_preview_share).setOnClickListener(this::onClick);
        findViewById(R.id.activity_preview_delete).setOnClickListener(this::onClick);
        findViewById(R.id.activity_preview_moreImg).setOnClickListener(this::onClick);
        findViewById(R.id.activity_preview_editText).setOnClickListener(this::onClick);
    }

    /**
     * 删除当前图片
     */
    public void deleteCurrentPicture() {

        // An empty list makes deletion a no-op; otherwise currentIndex is clamped into range
        // first, so with three pictures an index of 5 becomes 2 and -1 becomes 0.
        if (pictureAdapter.pictures.size() > 0) {
            if (currentIndex < 0) {
                currentIndex = 0;
            } else if (currentIndex >= pictureAdapter.pictures.size()) {
                currentIndex = pictureAdapter.pictures.size() - 1;
            }

            PictureInfo pictureInfo = pictureAdapter.pictures.get(currentIndex);

            // The file is removed by its album path, and the reload that follows rebuilds the list
            // instead of the item being removed locally.
            BitmapSaver.deleteFile(this, pictureInfo.albumPath);

            pictureAdapter.refresh();

            reloadPictures();
        }
    }


    public final void updateEmptyState() {
        // A null or empty list counts as empty.
        if (pictureAdapter.pictures != null && pictureAdapter.pictures.size() != 0) {

            // PictureEditPreview.loadPreviewImage reads this key for its thumbnail.
            PrefsHelper.putString("key_album_imgpath", pictureAdapter.pictures.get(0).albumPath);


            emptyView.setVisibility(View.GONE);

            bottomRel.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);


            bottomRel.setVisibility(View.GONE);

            // An empty value makes that thumbnail fall back to its placeholder.
            PrefsHelper.putString("key_album_imgpath", "");

        }
    }

    public final void setPictures(ArrayList<PictureInfo> pictureList) {
        pictureAdapter.setPictures(pictureList);

        // Reapplies the remembered page after the adapter's data changes.
        viewPager.setCurrentItem(currentIndex);

        updateEmptyState();
    }

    /**
     * 删除
     */
    public void resetAfterDelete() {



        // Hides the add-text panel and returns to the first page before rescanning.
        addTextContainer.setVisibility(View.GONE);




        currentIndex = 0;

        reloadPictures();
    }

    /**
     * 加载照片
     */
    public void scanAlbum() {

        // Without mounted external storage no scan starts, and the empty state is computed from
        // whatever the adapter already holds.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            updateEmptyState();
            return;
        }


        ArrayList<PictureInfo> cachedPictures = AlbumLoader.cachedPictures;
        // Showing the cached list first avoids an empty pager while the background scan runs; the
        // scan's result replaces it.
        if (cachedPictures != null && cachedPictures.size() > 0) {
            setPictures(cachedPictures);
        }

        AlbumLoader loader = new AlbumLoader(PreviewActivity.this,
                new AlbumLoader.LoadCallback() {

                    @Override
                    public void onEmpty() {
                        // The loader runs on BackgroundExecutor, so UI work is posted to handler
                        // and skipped when the activity is finishing.
                        handler.post(() -> showEmptyState());
                    }

                    private void showEmptyState() {
                        if (!isFinishing()) {
                            // Clears the pager before the empty view is shown.
                            pictureAdapter.setPictures(new ArrayList<PictureInfo>());
                            updateEmptyState();



                        }
                    }

                    @Override
                    public void onLoaded(ArrayList<AlbumInfo> albumList, ArrayList<PictureInfo> pictureList) {
                        handler.post(() -> updatePictures(pictureList));
                    }

                    private void updatePictures(ArrayList<PictureInfo> pictureList) {
                        if (!isFinishing()) {
                            setPictures(pictureList);

                        }
                    }
                });

        BackgroundExecutor.getInstance().execute(loader);

    }

    public final void showAddText() {
        addTextContainer.setVisibility(View.VISIBLE);

        // Passes the path of the page on screen to the fragment; onClick calls this method only
        // when the list is non-empty.
        addTextFragment.setImagePath(pictureAdapter.pictures.get(currentIndex).albumPath);
    }


    @Override
    public void init() {
        findViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        addTextFragment = new AddTextFragment();
        // The fragment lives in addTextContainer, which showAddText shows and resetAfterDelete
        // hides.
        transaction.replace(R.id.activity_preview_addTextContainer, addTextFragment).commit();


        // 相册更改观察者
        AlbumObserver.getInstance().addListener(albumListener);

        // The adapter starts with no list and receives this activity as its ToggleListener;
        // pictures arrive with the first reload, which onResume triggers.
        pictureAdapter = new PreviewPagerAdapter(this, null, this);
        viewPager.setAdapter(pictureAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with the pager and lets the adapter react to the new
                // page.
                currentIndex = position;

                pictureAdapter.onPageChanged(position);

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // No pictures are loaded here; onResume does the first scan.
        currentIndex = 0;

  
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans on every return to this screen, which also picks up edits and deletions made
        // elsewhere.
        reloadPictures();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_preview;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    /**
     * Reload pictures.
     */
    public void reloadPictures() {
        scanAlbum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens here only for request code 100 with RESULT_OK, and onResume also
        // rescans when this screen comes back.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            reloadPictures();
        }

    }

    /**
     * Each button logs a photo_album_click event with its type; every action except back shows a
     * toast instead of acting when the album is empty.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_preview_addText) {
            Analytics.event("photo_album_click").putString("type", "word").send();
            if (pictureAdapter.pictures.isEmpty()) {
                ToastHelper.show(getString(R.string.wm_empty_album));
            } else {
                showAddText();
            }
        } else if (id == R.id.activity_preview_closeImg) {
            Analytics.event("photo_album_click").putString("type", "back").send();
            finish();
        } else if (id == R.id.activity_preview_delete) {
            Analytics.event("photo_album_click").putString("type", "delete").send();
            if (pictureAdapter.pictures.isEmpty()) {
                ToastHelper.show(getString(R.string.wm_empty_album));
            } else {
                DeletePicDialogFragment fragment = DeletePicDialogFragment.newInstance("preview");
                fragment.show(getSupportFragmentManager(), "tag");

            }
        } else if (id == R.id.activity_preview_editText) {
            Analytics.event("photo_album_click").putString("type", "edit").send();
            if (pictureAdapter.pictures.isEmpty()) {
                ToastHelper.show(getString(R.string.wm_empty_album));
            } else {
                PictureVideoEditActivity.start(this, pictureAdapter.pictures.get(currentIndex).albumPath);
            }
        } else if (id == R.id.activity_preview_moreImg) {
            Analytics.event("photo_album_click").putString("type", "allphoto").send();
            if (pictureAdapter.pictures.isEmpty()) {
                ToastHelper.show(getString(R.string.wm_empty_album));
            } else {
                PictureMoreActivity.start(this);
            }
        } else if (id == R.id.activity_preview_share) {
            Analytics.event("photo_album_click").putString("type", "share").send();
            if (pictureAdapter.pictures.isEmpty()) {
                ToastHelper.show(getString(R.string.wm_empty_album));
            } else {
                String subject = getResString(R.string.wm_app_name);
                PictureInfo pictureInfo = pictureAdapter.pictures.get(currentIndex);
                // Shares the current page's file directly, with the app name as the subject.
                ShareHelper.share(this, new File(pictureInfo.albumPath), subject);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.onEvent("photo_album_show");
    }

    @Override
    public void onDestroy() {
        // The same listener instance that was added is removed; a fresh method reference would be
        // a different object and would stay registered.
        AlbumObserver.getInstance().removeListener(albumListener);
        super.onDestroy();
    }

    @Override
    public void onToggle(int arg1) {
        // Hides both bars if either is visible, else shows both; for example, a visible title with
        // a hidden bottom bar ends with both hidden.
        if (titleRel.getVisibility() == View.VISIBLE || bottomRel.getVisibility() == View.VISIBLE) {
            titleRel.setVisibility(View.GONE);

            bottomRel.setVisibility(View.GONE);
        } else {
            titleRel.setVisibility(View.VISIBLE);

            bottomRel.setVisibility(View.VISIBLE);
        }
    }



}

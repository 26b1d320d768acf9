/*
 * Screen listing every album picture in an ImageSelectFragment, with a browse mode and a selection
 * mode for deleting several pictures at once. setDeleteMode switches between them: true shows the
 * delete button, false shows checkboxes, the select-all icon, the top-right panel and a zeroed
 * counter. The fragment reports selection changes through its Callback, which updates the counter.
 * The panel opens a confirmation dialog, and confirmDelete removes the selected files and returns
 * to browse mode. Pictures come first from AlbumLoader's cache and then from a background load
 * posted back through handler.
 */
package com.zenvirel.watermark.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.preview.fragment.DeletePicDialogFragment;
import com.zenvirel.watermark.ui.preview.fragment.ImageSelectFragment;

import common.AlbumLoader;

import java.util.ArrayList;

import event.EventMessage;

import model.AlbumInfo;

import util.BackgroundExecutor;
import util.BitmapSaver;

import base.BaseActivity;

/**
 * The type Picture more activity.
 * <p>
 * 所有照片选择
 */
public class PictureMoreActivity extends BaseActivity implements ImageSelectFragment.Callback {

  
    /**
     * Created in init and used by nearly every other method, so init must run before them.
     */
    public ImageSelectFragment selectFragment;

    public ImageView deleteImg;
    public TextView numText;

    public RelativeLayout progressRel;

    /**
     * Mirrors the select-all icon and is reset to false each time selection mode is entered.
     */
    public boolean allSelected;
    public ImageView selectAllIcon;

    public FrameLayout selectPictureFrame;
    public RelativeLayout topRightRel;

    /**
     * Start.
     *
     * @param activity the activity
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PictureMoreActivity.class));
    }

    /**
     * 删除
     */
    public void confirmDelete() {
        // The selected files are deleted first, and only then does the screen return to browse
        // mode.
        deleteSelectedPictures();
        setDeleteMode(true);
    }

    /**
     * 加载照片
     */
    public final void loadPictures() {

        // A non-empty cached list is shown at once, so the grid is not blank while the full scan
        // runs.
        ArrayList<PictureInfo> cachedPictures = AlbumLoader.cachedPictures;
        if (cachedPictures != null && cachedPictures.size() > 0) {
            selectFragment.pictures = cachedPictures;

            selectFragment.setPictures(cachedPictures);
        }

        AlbumLoader loader = new AlbumLoader(PictureMoreActivity.this,
                new AlbumLoader.LoadCallback() {

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onLoaded(ArrayList<AlbumInfo> albumList, ArrayList<PictureInfo> pictureList) {
                        if (handler != null) {
                            handler.post(() -> updatePictures(pictureList));
                        }
                    }

                    private void updatePictures(ArrayList<PictureInfo> pictureList) {
                        // Skipped once the activity is finishing, so a late load does not touch a
                        // closing screen.
                        if (!isFinishing()) {
                            selectFragment.pictures = pictureList;
                            selectFragment.setPictures(pictureList);
                        }
                    }
                });

        BackgroundExecutor.getInstance().execute(loader);

    }

    public final void finishWithOk() {
        // Reports normal completion to any caller that started this screen for a result.
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void init() {
        findViews();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        selectFragment = new ImageSelectFragment();
        selectFragment.setCallback(this);
        // The callback is set before the transaction commits, so it is in place from the
        // fragment's first lifecycle call.
        transaction.replace(R.id.activity_picturemore_selectPictureFrame, selectFragment).commit();



        // Opens in browse mode: no checkboxes; the delete button enters selection mode.
        setDeleteMode(true);

        loadPictures();

    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_picturemore;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    public final void findViews() {
        deleteImg = findViewById(R.id.activity_picturemore_deleteImg);
        numText = findViewById(R.id.activity_picturemore_numText);
        progressRel = findViewById(R.id.activity_picturemore_progressRel);

        selectAllIcon = findViewById(R.id.activity_picturemore_selectAllIcon);

        selectPictureFrame = findViewById(R.id.activity_picturemore_selectPictureFrame);

        topRightRel = findViewById(R.id.activity_picturemore_topRightRel);

        findViewById(R.id.activity_picturemore_cancelImg).setOnClickListener(this::onClick);

        findViewById(R.id.activity_picturemore_topRightRel).setOnClickListener(this::onClick);

        findViewById(R.id.activity_picturemore_selectAllIcon).setOnClickListener(this::onClick);

        findViewById(R.id.activity_picturemore_deleteImg).setOnClickListener(this::onClick);

    }

    /**
     * Is panel visible boolean.
     *
     * @return the boolean
     */
    public Boolean isPanelVisible() {
        // True exactly while selection mode is active, since only setDeleteMode(false) makes this
        // panel visible.
        return topRightRel.getVisibility() == View.VISIBLE;
    }

    /**
     * Set delete mode.
     */
    public void setDeleteMode(boolean isDelete) {
        // Browse mode: among the three controls, only the delete button stays visible.
        if (isDelete) {
            deleteImg.setVisibility(View.VISIBLE);

            topRightRel.setVisibility(View.GONE);

            selectAllIcon.setVisibility(View.GONE);


        } else {
            // Selection mode starts from a clean state, with nothing selected, the icon unchecked
            // and the counter at 0.
            deleteImg.setVisibility(View.GONE);
            topRightRel.setVisibility(View.VISIBLE);

            selectAllIcon.setVisibility(View.VISIBLE);
            selectFragment.setAllSelected(false);
            allSelected = false;
            selectAllIcon.setImageResource(R.drawable.wm_icon_unselect);

            numText.setText("0");
        }


        // Checkboxes appear only in selection mode, the inverse of the flag.
        selectFragment.setShowCheckbox(!isDelete);

    }

    public final void deleteSelectedPictures() {
        // Nothing happens when the selection is null or empty; otherwise each file is deleted by
        // its album path, the list is reloaded and the counter is refreshed.
        ArrayList<PictureInfo> list = selectFragment.getSelectedPictures();
        if (list != null && list.size() > 0) {
            for (PictureInfo pictureInfo : list) {
                BitmapSaver.delete(pictureInfo.albumPath);
            }

            onRefresh();

            onSelectionChanged();
        }
    }


    @Override
    public void onSelectionChanged() {
        // Concatenating with an empty string turns the count into text; setText with a bare int
        // would treat it as a string resource ID.
        numText.setText("" + selectFragment.getSelectedCount());
    }

    @Override
    public void onRefresh() {
        // loadPictures may already have replaced the fragment's list from the cache; the list is
        // pushed to the fragment again here, and the background result replaces it later.
        loadPictures();

        selectFragment.setPictures(selectFragment.pictures);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_picturemore_cancelImg) {

            finishWithOk();

        } else if (id == R.id.activity_picturemore_deleteImg) {
            setDeleteMode(false);
        } else if (id == R.id.activity_picturemore_selectAllIcon) {
            // For example, starting from false, one tap selects everything and shows the blue
            // icon, and a second tap clears the selection.
            allSelected = !allSelected;
            if (allSelected) {
                selectAllIcon.setImageResource(R.drawable.wm_icon_circle_select_blue);
            } else {
                selectAllIcon.setImageResource(R.drawable.wm_icon_unselect);
            }

            selectFragment.setAllSelected(allSelected);
        } else if (id == R.id.activity_picturemore_topRightRel) {
            DeletePicDialogFragment fragment = DeletePicDialogFragment.newInstance("pictureMore");
            fragment.show(getSupportFragmentManager(), "tag");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in three steps and is always consumed: leave the fragment's edit mode,
        // else leave selection mode, else finish with RESULT_OK.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (selectFragment.isEditMode()) {
                    selectFragment.setEditMode(false);
                } else if (topRightRel.getVisibility() == View.VISIBLE) {
                    setDeleteMode(true);
                } else {
                    finishWithOk();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

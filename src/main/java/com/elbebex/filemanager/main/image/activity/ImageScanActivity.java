/*
 * Shows a list of image files as a swipeable full-screen pager with a horizontal thumbnail strip
 * below it, both opened at the index passed in the launching intent. The shared state is
 * currentIndex, currentFile and currentHolder. Every selection path (first layout, page swipe,
 * thumbnail tap, deletion) goes through selectFile, which updates that state and the counter text,
 * then recentres the strip, often by stepping scrollHandler. Dragging an image fades the bars and
 * finishing the drag closes the screen, while a tap toggles full-screen mode. The bottom actions
 * share or delete the current file.
 */
package com.elbebex.filemanager.main.image.activity;

import photo.MediaImageLoader;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import listener.ItemClickListener;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.image.ui.SelectRecyclerView;
import com.elbebex.filemanager.views.CustomDialog;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import app.media.ResourceUtils;
import app.media.WindowUtils;

import display.DensityUtils;
import display.StatusBarUtils;

import core.AppContextHolder;

import app.util4.IntentUtils;
import app.util4.ToastUtils;

import io.ActivityLauncher;

import base.BaseActivity;

import filemanager.ui.ImageScanAdapter;
import filemanager.ui.ImagePagerAdapter;

public class ImageScanActivity extends BaseActivity implements ItemClickListener<FileInfo>, View.OnClickListener {
    public View bgView;
    public ViewPager viewPager;
    public SelectRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView infoText;
    public ImageScanAdapter adapter;
    public View bottomLayout, topLayout;
    public View detailButton, saveButton, deleteButton;
    /**
     * When this is "web", initViews hides the detail and delete buttons and shows the save button.
     */
    public String fromSource;
    public List<FileInfo> fileList;
    /**
     * Position of currentFile in fileList. onCreate sets it from the intent and selectFile keeps
     * it in step with currentFile.
     */
    public int currentIndex;
    public ImagePagerAdapter pagerAdapter;
    public boolean fullscreen;
    public FileInfo currentFile;
    /**
     * Thumbnail width in pixels, one eighth of the screen width minus a small dimension. It is
     * used to find an item's centre.
     */
    public int itemWidth;
    public float scrollX;
    /**
     * Absolute distance from the selected thumbnail's centre to screenCenter, measured once when
     * centring starts. The handler derives its fixed step size from it.
     */
    public int scrollDistance;
    public int screenCenter;
    /**
     * Holder of the highlighted thumbnail, kept so selectFile can clear its highlight before
     * marking the next one.
     */
    public ImageScanAdapter.ImageViewHolder currentHolder;
    // Scrolls the thumbnail strip toward the selected item in steps of an eighth of the total distance.
    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recyclerView == null || currentHolder == null) {
                return;
            }
            // The holder's x changes after each scrollBy, so the remaining distance is measured
            // again on every tick.
            scrollX = currentHolder.itemView.getX() + (itemWidth / 2);
            float distance = scrollX - screenCenter;
            int scrollDis = Math.max(1, scrollDistance / 8);
            if (distance < 0) {
                scrollDis = -scrollDis;
            }
            // Each tick scrolls a fixed eighth (at least one pixel) of the first measured distance
            // toward the centre and repeats every 20
            // ms. Once the rest is no larger than one step, it scrolls exactly the rest and
            // cancels further ticks.
            if (Math.abs(distance) <= Math.abs(scrollDis)) {
                scrollDis = (int) distance;
                scrollHandler.removeCallbacksAndMessages(null);
            } else {
                scrollHandler.sendEmptyMessageDelayed(0, 20);
            }
            recyclerView.scrollBy(scrollDis, 0);
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_scan;
    }

    @Override
    public void initViews(View contentView) {
        bgView = findViewById(R.id.view_bg);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        recyclerView = findViewById(R.id.recycler_view);
        infoText = (TextView) findViewById(R.id.tv_info);
        bottomLayout = findViewById(R.id.ll_bottom);
        topLayout = findViewById(R.id.rl_top);
        detailButton = findViewById(R.id.iv_detail);
        saveButton = findViewById(R.id.ll_save);
        deleteButton = findViewById(R.id.ll_delete);
        // Gives the top bar a margin equal to the status bar height. hideBarsAnimated and
        // showBarsAnimated add that same height to the slide distance.
        bindClickListeners(contentView);
        ((FrameLayout.LayoutParams) topLayout.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(this);
        updateInfoText();

        adapter = new ImageScanAdapter();
        adapter.setFiles(fileList);
        adapter.setSelectionListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutFrozen(false);
        // For example, on a 1080 px wide screen this is 135 px minus the pixel value of dp_2, so
        // roughly eight thumbnails fit across.
        itemWidth = (int) (DensityUtils.getScreenWidth(this) / 8 - ResourceUtils.getDimension(R.dimen.dp_2));
        // Starting the strip four items before the selection puts the selected thumbnail near the
        // middle. For example, index 10 makes item 6 the first one shown.
        int firstPos = Math.max(0, currentIndex - 4);
        recyclerView.scrollToPosition(firstPos);
        adapter.setSelectedPosition(currentIndex);
        // selectFile needs the selected item's view holder, which exists only after the strip has
        // been laid out, so the call is posted.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                selectFile(currentFile);
            }
        });

        if (TextUtils.equals(fromSource, "web")) {
            detailButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }
        // A null or one-item list gets no thumbnail strip, because there is nothing to switch
        // between.
        if ((fileList == null || fileList.size() <= 1)) {
            recyclerView.setVisibility(View.GONE);
        }
        pagerAdapter = new ImagePagerAdapter();
        pagerAdapter.setFiles(fileList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                FileInfo file = fileList.get(position);
                // This brings the page's thumbnail into the laid-out range first, so the posted
                // selectFile can usually find its holder.
                recyclerView.scrollToPosition(Math.max(0, position - 4));
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        selectFile(file);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter.setListener(new ImagePagerAdapter.DragListener() {
            @Override
            public void onDragStart() {
                if (bottomLayout != null && topLayout != null) {
                    bottomLayout.setAlpha(1);
                    topLayout.setAlpha(1);
                    bgView.setAlpha(1);
                }
            }

            @Override
            public void onDrag(float offset) {
                if (bottomLayout != null && topLayout != null) {
                    // The bars fade linearly while the background never drops below half opacity.
                    // For example, offset 0.7 gives bars 0.3 and background 0.5.
                    bottomLayout.setAlpha(1 - offset);
                    topLayout.setAlpha(1 - offset);
                    bgView.setAlpha(Math.max(1 - offset, 0.5f));
                }
            }

            @Override
            public void onDragEnd() {
                finish();
            }


            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onTap() {
                fullscreen = !fullscreen;
                WindowUtils.setFullScreen(ImageScanActivity.this, fullscreen);
                if (fullscreen) {
                    try {
                        Window window = ImageScanActivity.this.getWindow();
                        final WindowManager.LayoutParams attributes = window.getAttributes();
                        // Lets the window draw into the display cutout area while in full screen.
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        window.setAttributes(attributes);
                    } catch (NoSuchFieldError error) {
                    }
                    hideBarsAnimated();
                } else {
                    showBarsAnimated();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_detail) {
            Intent it = new Intent(this, FileDetailActivity.class);
            ArrayList<FileInfo> list = new ArrayList<>();
            // The detail screen receives a one-element ArrayList under the "file" extra.
            list.add(currentFile);
            it.putExtra("file", list);
            ActivityLauncher.launch(this, it);
        } else if (id == R.id.ll_more) {

        } else if (id == R.id.ll_share) {
            shareCurrentFile();
        } else if (id == R.id.ll_delete) {
            showDeleteDialog();
        } else if (id == R.id.ll_save) {
            saveCurrentFile();
        }
    }

    public final void showDeleteDialog() {
        // Confirming dismisses the dialog and then deletes. Cancel has no listener, and the dialog
        // cannot be dismissed any other way.
        new CustomDialog.Builder(this)
                .setTitleText(R.string.file_manager_delete_files_tips_title)
                .setMessage(R.string.file_manager_delete_files_tips_content)
                .setConfirmTextColor(ResourceUtils.getColor(R.color.red))
                .setConfirmButton(R.string.file_manager_delete_files_tips_confirm_button, new CustomDialog.ConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CustomDialog dialog) {
                        dialog.dismiss();
                        deleteCurrentFile();
                    }
                })
                .setContentHeight(Gravity.CENTER)
                .setDismissable(false)
                .setCancelButton(R.string.base_cancel, null)
                .getDialog().showInContext();
    }

    public final void shareCurrentFile() {
        try {
            File file = new File(currentFile.getFilePath());
            // A missing file shows a failure toast instead of a share intent. Any exception is
            // only logged.
            if (file.exists()) {
                Intent intent = IntentUtils.createSendIntent(this, currentFile.getFilePath());
                ActivityLauncher.launch(this, intent);
            } else {
                ToastUtils.showToast(this, ResourceUtils.getString(R.string.file_manager_share_fail_tips));
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    public final void saveCurrentFile() {

    }

    public final void deleteCurrentFile() {
        FileInfo file = currentFile;
        String imagePath = file.getFilePath();
        File dFile = new File(imagePath);
        // After a successful delete, the path is rescanned so the media store drops its entry for
        // the removed image.
        if (dFile.exists() && dFile.delete()) {
            MediaScannerConnection.scanFile(AppContextHolder.getAppContext(), new String[]{imagePath}, null, null);
        }
        // The entry leaves the list and both adapters are refreshed whether or not the disk delete
        // succeeded. The image is also evicted from MediaImageLoader's cache.
        fileList.remove(file);
        pagerAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        List<FileInfo> deleteList = new ArrayList<>();
        deleteList.add(file);
        MediaImageLoader.removeFromCache(deleteList);

        if (fileList.size() > 0) {
            // The index is clamped to the new last position. For example, deleting index 4 of 5
            // leaves 4 items and moves the selection to index 3.
            currentIndex = Math.max(0, Math.min(currentIndex, fileList.size() - 1));
            currentFile = fileList.get(currentIndex);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    selectFile(currentFile);
                }
            });
        } else {
            // With no images left, the screen closes.
            finish();
        }
    }

    public final void bindClickListeners(@NonNull View contentView) {
        contentView.findViewById(R.id.iv_back).setOnClickListener(this);
        contentView.findViewById(R.id.iv_detail).setOnClickListener(this);
        contentView.findViewById(R.id.ll_more).setOnClickListener(this);
        contentView.findViewById(R.id.ll_save).setOnClickListener(this);
        contentView.findViewById(R.id.ll_delete).setOnClickListener(this);
        contentView.findViewById(R.id.ll_share).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. fileList stays null unless "data" is a List,
        // and currentIndex defaults to 0.
        Intent intent = getIntent();
        if (intent != null) {
            fromSource = intent.getStringExtra("from");
            currentIndex = intent.getIntExtra("current_index", 0);
            Serializable data = intent.getSerializableExtra("data");
            if (data instanceof List) {
                fileList = (List<FileInfo>) data;
                currentFile = fileList.get(currentIndex);
            }
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, android.R.color.black);
        StatusBarUtils.setLightStatusBar(this, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending centring ticks so the handler stops scrolling the strip once the
        // activity is destroyed.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(FileInfo file) {
        // selectFile updates currentIndex first. Moving the pager then fires onPageSelected, which
        // reselects the same file after layout.
        selectFile(file);
        viewPager.setCurrentItem(currentIndex);
    }

    public final void updateInfoText() {
        // Shows a 1-based position and the total through a string resource that is parsed as HTML.
        // For example, index 0 of 12 passes 1 and 12.
        String text = getString(R.string.image_scan_info, (currentIndex + 1), fileList.size());
        infoText.setText(Html.fromHtml(text));
    }

    public final void selectFile(FileInfo fileSelected) {
        currentIndex = fileList.indexOf(fileSelected);
        currentFile = fileSelected;
        updateInfoText();
        adapter.setSelectedPosition(currentIndex);
        recyclerView.setCurrentIndex(currentIndex);
        if (currentHolder != null) {
            currentHolder.setSelected(false);
        }
        // This returns null when the item has no laid-out view, and then the strip is only
        // scrolled to bring it near.
        currentHolder = (ImageScanAdapter.ImageViewHolder) recyclerView.findViewHolderForAdapterPosition(currentIndex);
        if (currentHolder != null) {
            currentHolder.setSelected(true);
            // The first four and the last items cannot be centred, so the strip jumps to the
            // matching end. For example, with 20 items, index 17 exceeds 16 and scrolls to item
            // 19, while index 16 is centred step by step.
            if (currentIndex < 4) {
                recyclerView.scrollToPosition(0);
            } else if (currentIndex > adapter.getItemCount() - 4) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            } else {
                scrollX = currentHolder.itemView.getX() + itemWidth / 2;
                screenCenter = WindowUtils.getScreenWidth() / 2;
                scrollDistance = (int) Math.abs(scrollX - screenCenter);
                // Pending ticks from an earlier selection are cleared so two centring runs never
                // step at the same time.
                scrollHandler.removeCallbacksAndMessages(null);
                scrollHandler.sendEmptyMessage(0);
            }
        } else {
            recyclerView.scrollToPosition(Math.max(0, currentIndex - 4));
        }
    }

    public final void hideBarsAnimated() {
        if (bottomLayout == null || topLayout == null) {
            return;
        }
        // Both bars slide off-screen over 160 ms. The top bar also moves past the status-bar
        // margin and fades out.
        ObjectAnimator b = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, bottomLayout.getHeight());
        b.setDuration(160);
        b.start();
        ObjectAnimator t = ObjectAnimator.ofFloat(topLayout, "translationY", 0, -topLayout.getHeight() - WindowUtils.getStatusBarHeight());
        t.setDuration(160);
        t.start();
        ObjectAnimator a = ObjectAnimator.ofFloat(topLayout, "alpha", 1, 0);
        a.setDuration(160);
        a.start();
    }

    public final void showBarsAnimated() {
        if (bottomLayout == null || topLayout == null) {
            return;
        }
        // This reverses hideBarsAnimated with the same distances and the same 160 ms duration.
        ObjectAnimator b = ObjectAnimator.ofFloat(bottomLayout, "translationY", bottomLayout.getHeight(), 0);
        b.setDuration(160);
        b.start();
        ObjectAnimator t = ObjectAnimator.ofFloat(topLayout, "translationY", -topLayout.getHeight() - WindowUtils.getStatusBarHeight(), 0);
        t.setDuration(160);
        t.start();
        ObjectAnimator a = ObjectAnimator.ofFloat(topLayout, "alpha", 0, 1);
        a.setDuration(160);
        a.start();
    }
}

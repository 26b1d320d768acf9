package com.zenvirel.watermark.ui.edit.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import util.BackgroundExecutor;

/**
 * The picker of gallery pictures (DCIM, Pictures, Movies): either several pictures or one video
 * (choosing one drops the other kind); in crop mode (mode 1) a tap on a picture hands it to the
 * crop screen. A long press shows a picture large. Confirm reports 10000000 for a video, else its
 * own id.
 */
public class SelectPictureFragment extends BaseFragment {

    public static final int ID_VIDEO_CONFIRMED = 10000000;

    public interface OnSelectListener {
        void onSelectClick(int id);
    }

    public interface OnViewClickListener {
        void onClick(int viewId);
    }

    public interface OnPictureSelectedListener {
        void startCrop(String picturePath);
    }

    /** 0 picks pictures or a video, 1 picks one picture to crop. */
    public int mode;
    public boolean fromEditPage;
    public boolean selectMode = true;
    public boolean editing;

    public OnSelectListener onSelectListener;
    public OnViewClickListener onViewClickListener;
    public OnPictureSelectedListener onPictureSelectedListener;

    public ArrayList<PictureInfo> items = new ArrayList<>();
    public PictureInfo selectedVideo;
    public RecyclerView recyclerView;
    public ImageView previewImg;
    public TextView countText;
    public GridAdapter adapter = new GridAdapter();

    public static SelectPictureFragment newInstance(String path) {
        SelectPictureFragment fragment = new SelectPictureFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        this.onPictureSelectedListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_selectpicture;
    }

    @Override
    public void onViewReady(View view) {
        recyclerView = view.findViewById(R.id.fragment_selectpicture_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        previewImg = view.findViewById(R.id.fragment_selectpicture_previewImg);
        previewImg.setOnClickListener(v -> hidePreview());
        countText = view.findViewById(R.id.fragment_selectpicture_countText);
        view.findViewById(R.id.fragment_selectpicture_cancelImg).setOnClickListener(this::onButton);
        view.findViewById(R.id.fragment_selectpicture_confirm).setOnClickListener(this::onButton);
        view.findViewById(R.id.fragment_selectpicture_bottomRel).setOnClickListener(this::onButton);
        view.findViewById(R.id.fragment_selectpicture_confirm).setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        loadGallery();
    }

    private void onButton(View v) {
        int id = v.getId();
        if (onViewClickListener != null) {
            onViewClickListener.onClick(id);
        }
        if (onSelectListener != null) {
            if (id == R.id.fragment_selectpicture_confirm && isVideoSelected()) {
                onSelectListener.onSelectClick(ID_VIDEO_CONFIRMED);
            } else if (id != R.id.fragment_selectpicture_bottomRel) {
                onSelectListener.onSelectClick(id);
            }
        }
    }

    /** Lists the gallery in the background, newest first; the starting picture is selected. */
    public void loadGallery() {
        final String start = getArguments() == null ? null : getArguments().getString("path");
        BackgroundExecutor.getInstance().execute(() -> {
            ArrayList<PictureInfo> found = scanGallery();
            handler.post(() -> {
                ArrayList<String> paths = new ArrayList<>();
                for (PictureInfo item : items) {
                    if (item.isSelect) {
                        paths.add(item.albumPath);
                    }
                }
                if (!TextUtils.isEmpty(start) && items.isEmpty()) {
                    paths.add(start);
                }
                items = found;
                markSelected(paths, selectedVideo);
            });
        });
    }

    public static ArrayList<PictureInfo> scanGallery() {
        ArrayList<PictureInfo> found = new ArrayList<>();
        String[] dirs = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};
        for (String dir : dirs) {
            scan(Environment.getExternalStoragePublicDirectory(dir), found, 3);
        }
        Collections.sort(found, (a, b) -> Long.compare(b.modified, a.modified));
        return found;
    }

    private static void scan(File dir, List<PictureInfo> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 0 && !file.getName().startsWith(".")) {
                    scan(file, out, depth - 1);
                }
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp");
            boolean video = name.endsWith(".mp4") || name.endsWith(".3gp");
            if (image || video) {
                PictureInfo info = new PictureInfo();
                info.albumPath = file.getAbsolutePath();
                info.isVideo = video;
                info.modified = file.lastModified();
                out.add(info);
            }
        }
    }

    /** Selects the pictures with the paths (or the video) as the editor holds them. */
    public void setSelected(ArrayList<PictureInfo> pictures, ArrayList<String> paths, PictureInfo video) {
        selectMode = true;
        editing = true;
        markSelected(paths == null ? new ArrayList<>() : paths, video);
    }

    private void markSelected(List<String> paths, PictureInfo video) {
        selectedVideo = null;
        for (PictureInfo item : items) {
            item.isSelect = item.isVideo ? video != null && item.albumPath.equals(video.albumPath)
                    : paths.contains(item.albumPath);
            if (item.isSelect && item.isVideo) {
                selectedVideo = item;
            }
        }
        updateCount();
        adapter.notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            hidePreview();
        }
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void onItemClick(PictureInfo item) {
        if (mode == 1) {
            if (!item.isVideo && onPictureSelectedListener != null) {
                onPictureSelectedListener.startCrop(item.albumPath);
            }
            return;
        }
        if (!selectMode) {
            return;
        }
        boolean select = !item.isSelect;
        if (select) {
            for (PictureInfo other : items) {
                if (item.isVideo || other.isVideo) {
                    other.isSelect = false;
                }
            }
        }
        item.isSelect = select;
        selectedVideo = null;
        for (PictureInfo other : items) {
            if (other.isSelect && other.isVideo) {
                selectedVideo = other;
            }
        }
        updateCount();
        adapter.notifyDataSetChanged();
    }

    private void updateCount() {
        if (countText != null) {
            countText.setText(isVideoSelected() ? "1" : String.valueOf(getSelectedPictures().size()));
        }
    }

    public ArrayList<PictureInfo> getSelectedPictures() {
        ArrayList<PictureInfo> selected = new ArrayList<>();
        for (PictureInfo item : items) {
            if (item.isSelect && !item.isVideo) {
                selected.add(item);
            }
        }
        return selected;
    }

    public PictureInfo getSelectedVideo() {
        return selectedVideo;
    }

    public boolean isVideoSelected() {
        return selectedVideo != null;
    }

    public boolean isPreviewShowing() {
        return previewImg != null && previewImg.getVisibility() == View.VISIBLE;
    }

    public void showPreview(PictureInfo item) {
        if (item.isVideo) {
            return;
        }
        previewImg.setImageBitmap(BitmapFactory.decodeFile(item.albumPath));
        previewImg.setVisibility(View.VISIBLE);
    }

    public void hidePreview() {
        if (previewImg != null) {
            previewImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.wm_item_picture, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PictureInfo item = items.get(position);
            ImageView image = holder.itemView.findViewById(R.id.item_picture_img);
            ImageView check = holder.itemView.findViewById(R.id.item_picture_check);
            if (item.isVideo) {
                image.setImageResource(R.drawable.wm_icon_video);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                image.setImageBitmap(BitmapFactory.decodeFile(item.albumPath, options));
            }
            check.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
            check.setImageResource(item.isSelect ? R.drawable.wm_icon_circle_select_blue : R.drawable.wm_icon_unselect);
            holder.itemView.setOnClickListener(v -> onItemClick(item));
            holder.itemView.setOnLongClickListener(v -> {
                showPreview(item);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

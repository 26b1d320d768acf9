package com.zenvirel.watermark.ui.preview.fragment;

import android.graphics.BitmapFactory;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * The album as a grid. With check boxes shown, a tap checks or unchecks a picture; without them a
 * tap opens the picture large (edit mode), which back closes.
 */
public class ImageSelectFragment extends BaseFragment {

    public interface Callback {
        void onSelectionChanged();

        void onRefresh();
    }

    public ArrayList<PictureInfo> pictures = new ArrayList<>();
    public Callback callback;
    public boolean showCheckbox;
    public boolean editMode;
    public RecyclerView recyclerView;
    public ImageView largeImg;
    public GridAdapter adapter = new GridAdapter();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_imageselect;
    }

    @Override
    public void onViewReady(View view) {
        recyclerView = view.findViewById(R.id.fragment_imageselect_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        largeImg = view.findViewById(R.id.fragment_imageselect_largeImg);
        largeImg.setOnClickListener(v -> setEditMode(false));
    }

    public void setPictures(ArrayList<PictureInfo> pictures) {
        this.pictures = pictures == null ? new ArrayList<>() : pictures;
        adapter.notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        for (PictureInfo picture : pictures) {
            picture.isSelect = selected;
        }
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectionChanged();
        }
    }

    public void setShowCheckbox(boolean show) {
        showCheckbox = show;
        if (!show) {
            for (PictureInfo picture : pictures) {
                picture.isSelect = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public ArrayList<PictureInfo> getSelectedPictures() {
        ArrayList<PictureInfo> selected = new ArrayList<>();
        for (PictureInfo picture : pictures) {
            if (picture.isSelect) {
                selected.add(picture);
            }
        }
        return selected;
    }

    public int getSelectedCount() {
        return getSelectedPictures().size();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (largeImg != null && !editMode) {
            largeImg.setVisibility(View.GONE);
        }
    }

    public void open(PictureInfo picture) {
        setEditMode(true);
        largeImg.setImageBitmap(BitmapFactory.decodeFile(picture.albumPath));
        largeImg.setVisibility(View.VISIBLE);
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
            PictureInfo picture = pictures.get(position);
            ImageView image = holder.itemView.findViewById(R.id.item_picture_img);
            ImageView check = holder.itemView.findViewById(R.id.item_picture_check);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            image.setImageBitmap(BitmapFactory.decodeFile(picture.albumPath, options));
            check.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
            check.setImageResource(picture.isSelect ? R.drawable.wm_icon_circle_select_blue : R.drawable.wm_icon_unselect);
            holder.itemView.setOnClickListener(v -> {
                if (showCheckbox) {
                    picture.isSelect = !picture.isSelect;
                    notifyItemChanged(holder.getAdapterPosition());
                    if (callback != null) {
                        callback.onSelectionChanged();
                    }
                } else {
                    open(picture);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }
}

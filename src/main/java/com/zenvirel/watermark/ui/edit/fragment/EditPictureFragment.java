package com.zenvirel.watermark.ui.edit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.base.BaseFragment;
import com.zenvirel.watermark.ui.edit.PictureVideoEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.PictureListAdapter;
import album.AlbumStore;
import app.watermark3.WatermarkCountUtil;
import util.BackgroundExecutor;
import util.BitmapSaver;
import util.PrefsHelper;
import watermark.WatermarkAlignment;

/**
 * The picture page of the editor: the chosen pictures in a pager. savePictures stamps each with
 * the watermark layer (and the live-shot layer) and saves it to the album, then hands the saved
 * paths to the editor.
 */
public class EditPictureFragment extends BaseFragment {

    /** The longer edge of a saved picture at most. */
    public static final int MAX_EDGE = 2560;

    public final List<PictureInfo> pictures = new ArrayList<>();
    public int currentIndex;
    public PictureListAdapter.OnPictureChangeListener listener;
    public ViewPager viewPager;
    public PictureListAdapter adapter;

    public void setListener(PictureListAdapter.OnPictureChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_editpicture;
    }

    @Override
    public void onViewReady(View view) {
        viewPager = view.findViewById(R.id.fragment_editpicture_viewpage);
        adapter = new PictureListAdapter(getContext());
        adapter.setPictures(pictures);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                if (listener != null) {
                    listener.onPictureChanged(position, false);
                }
            }
        });
    }

    public void addPicture(PictureInfo picture) {
        pictures.add(picture);
        notifyChanged();
    }

    public void setPictures(ArrayList<PictureInfo> list) {
        pictures.clear();
        pictures.addAll(list);
        if (currentIndex >= pictures.size()) {
            currentIndex = 0;
        }
        notifyChanged();
    }

    public void clearPictures() {
        pictures.clear();
        currentIndex = 0;
        notifyChanged();
    }

    private void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<PictureInfo> getPictureList() {
        return pictures;
    }

    public List<String> getPathList() {
        List<String> paths = new ArrayList<>();
        for (PictureInfo picture : pictures) {
            paths.add(picture.albumPath);
        }
        return paths;
    }

    /** Shows the picture at the index again (-1: the current one). */
    public void refreshPicture(int index) {
        notifyChanged();
        if (viewPager != null && index >= 0 && index < pictures.size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void selectPicture(int index) {
        currentIndex = index;
        refreshPicture(index);
    }

    /**
     * Starts saving every picture with the watermark layer (scaled to the picture's width and
     * placed by the template's alignment) and the live-shot layer; false when there is nothing to
     * save.
     */
    public boolean savePictures(Bitmap watermark, Bitmap liveShot, String name, boolean original) {
        if (pictures.isEmpty()) {
            return false;
        }
        final PictureVideoEditActivity activity = (PictureVideoEditActivity) getActivity();
        final String tag = activity.watermarkTag;
        final List<String> sources = getPathList();
        BackgroundExecutor.getInstance().execute(() -> {
            List<String> saved = new ArrayList<>();
            for (String source : sources) {
                try {
                    String path = savePicture(source, watermark, liveShot, tag);
                    if (path != null) {
                        saved.add(path);
                    }
                } catch (RuntimeException e) {
                    log.Logger.error(e);
                }
            }
            handler.post(() -> {
                if (!activity.isFinishing()) {
                    activity.onImagesSelected(saved);
                }
            });
        });
        return true;
    }

    /** One picture stamped and saved; its path, or null when it cannot be read or written. */
    public static String savePicture(String source, Bitmap watermark, Bitmap liveShot, String tag) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_EDGE) {
            options.inSampleSize *= 2;
        }
        Bitmap picture = BitmapFactory.decodeFile(source, options);
        if (picture == null) {
            return null;
        }
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (watermark != null) {
            drawLayer(canvas, result, watermark, WatermarkAlignment.getAlignType(tag));
        }
        if (liveShot != null) {
            drawLayer(canvas, result, liveShot, 3);
        }
        File file = new File(BitmapSaver.getSavePath(), "WM_" + System.nanoTime() + ".jpg");
        if (!BitmapSaver.save(result, file, Bitmap.CompressFormat.JPEG)) {
            return null;
        }
        String path = file.getAbsolutePath();
        PrefsHelper.putString("key_album_imgpath", path);
        AlbumStore.addAlbumPath(path);
        WatermarkCountUtil.increaseCount(tag);
        return path;
    }

    /** Draws the layer at the picture's width, at its bottom (top for 2 and 3, middle for 4). */
    private static void drawLayer(Canvas canvas, Bitmap picture, Bitmap layer, int align) {
        float scale = picture.getWidth() / (float) layer.getWidth();
        float height = layer.getHeight() * scale;
        float top = align == 2 || align == 3 ? 0 : align == 4 ? (picture.getHeight() - height) / 2
                : picture.getHeight() - height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(0, top);
        canvas.drawBitmap(layer, matrix, null);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}

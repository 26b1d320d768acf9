package com.zenvirel.watermark.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseFragment;

import java.io.File;

import album.AlbumStore;
import util.BackgroundExecutor;
import util.BitmapSaver;
import util.ToastUtils;

/**
 * Adds a line of text to an album picture: the text is drawn along the picture's bottom and the
 * result is saved to the album as a new picture.
 */
public class AddTextFragment extends BaseFragment {

    public String imagePath;
    public EditText textEdit;

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_addtext;
    }

    @Override
    public void onViewReady(View view) {
        textEdit = view.findViewById(R.id.fragment_addtext_edit);
        view.findViewById(R.id.fragment_addtext_confirmBtn).setOnClickListener(v -> confirm());
        view.findViewById(R.id.fragment_addtext_cancelBtn).setOnClickListener(v -> close());
    }

    public void setImagePath(String path) {
        imagePath = path;
        if (textEdit != null) {
            textEdit.setText("");
        }
    }

    public void close() {
        View parent = getView() == null ? null : (View) getView().getParent();
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
    }

    public void confirm() {
        final String text = textEdit.getText().toString();
        if (TextUtils.isEmpty(text) || imagePath == null) {
            close();
            return;
        }
        final String source = imagePath;
        BackgroundExecutor.getInstance().execute(() -> {
            String saved = addText(source, text);
            handler.post(() -> {
                if (saved == null) {
                    ToastUtils.show(getString(R.string.wm_save_failed));
                }
                close();
            });
        });
    }

    /** Draws the text along the bottom of the picture; returns the new picture's path or null. */
    public static String addText(String source, String text) {
        Bitmap picture = BitmapFactory.decodeFile(source);
        if (picture == null) {
            return null;
        }
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextSize(Math.max(12, result.getWidth() / 20f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, result.getWidth() / 2f, result.getHeight() - paint.getTextSize(), paint);
        File file = new File(BitmapSaver.getSavePath(), "WM_" + System.currentTimeMillis() + ".jpg");
        if (!BitmapSaver.save(result, file, Bitmap.CompressFormat.JPEG)) {
            return null;
        }
        AlbumStore.addAlbumPath(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    @Override
    public void handleMessage(Message msg) {
    }
}

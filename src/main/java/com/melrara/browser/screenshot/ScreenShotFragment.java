/*
 * Shows a screenshot in SelectCutImageView and saves either the whole bitmap or the framed region.
 * setBitmap must be called before initView runs, because initView only displays the bitmap already
 * held. All three buttons are routed to onClick. saveCutImage hands the image to ImageSaver and
 * reports the outcome with a toast, closing the activity only after a successful save.
 */
package com.melrara.browser.screenshot;

import com.melrara.browser.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.melrara.browser.base.ui.BaseFragment;

import callback.SaveCallback;

import app.browser.util.ImageSaver;

import ui.ToastHelper;

public class ScreenShotFragment extends BaseFragment {
    public SelectCutImageView imageView;
    public Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_shot;
    }

    @Override
    public void initView(View rootView) {
        imageView = (SelectCutImageView) rootView.findViewById(R.id.iv_screen);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_cut_all).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_cut_select).setOnClickListener(this::onClick);

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * tv_cut_all saves the full bitmap passed to setBitmap, tv_cut_select the region in the crop
     * frame.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finishActivity();
        } else if (id == R.id.tv_cut_all) {
            saveCutImage(bitmap);
        } else if (id == R.id.tv_cut_select) {
            // getCutBitmap returns null when the view has no drawable, and that value is passed
            // straight to saveCutImage.
            saveCutImage(imageView.getCutBitmap());
        }
    }

    public final void saveCutImage(Bitmap image) {
        // The activity is captured once so the callbacks can still show toasts on it. If the
        // fragment is already detached, nothing is saved.
        final Activity activity = getActivity();
        if (activity != null) {
            ImageSaver.saveImage(getActivity(), image, new SaveCallback() {
                @Override
                public void onFailure() {
                    ToastHelper.show(activity, R.string.web_menu_save_image_fail);
                }

                @Override
                public void onSuccess() {
                    ToastHelper.show(activity, R.string.web_menu_save_image_success);
                    // Closing only on success leaves the screen open after a failed save.
                    closeFragment(ScreenShotFragment.this);
                }
            });
        }
    }

    public static void closeFragment(ScreenShotFragment fragment) {
        fragment.finishActivity();
    }
}

package com.melrara.browser.screenshot;

import com.melrara.browser.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;


import app.ui.base.BaseActivity;

import app.util4.StatusBarUtil;

/**
 * Shows a screenshot for cropping; the bitmap arrives through the static pendingBitmap rather than
 * the intent.
 */
public class ScreenShotActivity extends BaseActivity {
    /**
     * Set by the launcher just before starting this activity, or by this activity when a
     * configuration change recreates it, and cleared once taken so only one activity holds it.
     */
    public static Bitmap pendingBitmap;
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so bitmap is already set if the views are built there and
        // initViews passes it on.
        takePendingBitmap();
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));
    }

    @Override
    public void onDestroy() {
        // This activity owns the bitmap; the fragment shares the same reference, so nothing may
        // draw it after this point. A configuration change hands it on to the recreated activity.
        super.onDestroy();
        if (bitmap != null) {
            if (isChangingConfigurations()) {
                pendingBitmap = bitmap;
            } else {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_shot;
    }

    @Override
    public void initViews(View rootView) {
        ScreenShotFragment fragment = new ScreenShotFragment();
        fragment.setBitmap(bitmap);
        showFragment(R.id.fl_container, fragment, ScreenShotFragment.class.getSimpleName());
    }

    /**
     * Takes the pending bitmap only if none is held yet, and leaves pendingBitmap null.
     */
    public final void takePendingBitmap() {
        if (bitmap == null) {
            bitmap = pendingBitmap;
            pendingBitmap = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

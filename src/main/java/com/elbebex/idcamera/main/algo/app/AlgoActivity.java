/*
 * Hosts the two steps of ID-photo processing, a process fragment and a result fragment, both built
 * from the camera path, gallery path and norm type in the launching intent. showFragment switches
 * between them by index and tracks which one is visible. Back presses are offered to that fragment
 * first.
 */
package com.elbebex.idcamera.main.algo.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elbebex.idcamera.R;

import java.util.ArrayList;

import app.photo.PhotoCoreManager;

import sn.Logger;

import vn.BaseActivity;

public class AlgoActivity extends BaseActivity {
    public String cameraPath;
    public String galleryPath;
    public AlgoBaseFragment currentFragment;
    /**
     * Index 0 is the process fragment and index 1 is the result fragment, matching the positions
     * passed to showFragment.
     */
    public ArrayList<AlgoBaseFragment> fragments = new ArrayList<>(2);
    public int normType = 0; // 证件照类型

    public AlgoBaseFragment processFragment;
    public AlgoBaseFragment resultFragment;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PhotoCoreManager.getInstance().init(getApplicationContext());

        setContentView(R.layout.algo_activity_layout);

        // Must run before the fragments are created, because they receive the fields it sets.
        readIntent();

        processFragment = AlgoProcessFragment.newInstance(normType, cameraPath, galleryPath);
        resultFragment = AlgoResultFragment.newInstance(normType, cameraPath, galleryPath, this);

        fragments.add(processFragment);
        fragments.add(resultFragment);

        currentFragment = processFragment;

        showFragment(0);
    }

    public final void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            // finish only schedules closing; onCreate still goes on to build the fragments with
            // null paths and type 0.
            finish();
            return;
        }

        String cameraPath = intent.getStringExtra("camera_path");
        String galleryPath = intent.getStringExtra("gallery_path");
        normType = intent.getIntExtra("norm_type", 0);

        this.cameraPath = cameraPath;
        this.galleryPath = galleryPath;

        Logger.info("Algo", "Type:" + normType + "; CameraUri:" + this.cameraPath + "; GalleryUri:" + this.galleryPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true has consumed the press, and the activity stays open.
        if (currentFragment.interceptBackPress()) {
            return;
        }

        super.onBackPressed();
    }

    public void showFragment(int position) {
        AlgoBaseFragment fragment = fragments.get(position);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // The first display adds the fragment without animation. hide runs before show, so on the
        // very first call, when the current and new fragment are the same, it still ends up
        // visible.
        if (!fragment.isAdded()) {
            tx
                    .hide(currentFragment)
                    .add(R.id.algo_fragment_container, fragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {

            // Switching to an already added fragment slides it in; commitAllowingStateLoss lets
            // the switch happen even after state has been saved.
            tx.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                            R.anim.slide_left_in, R.anim.slide_right_out)
                    .hide(currentFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        currentFragment = fragment;
    }
}

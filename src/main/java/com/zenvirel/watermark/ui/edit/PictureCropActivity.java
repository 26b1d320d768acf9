/*
 * Lets the user pick a picture in an embedded selection fragment, passes it to the system crop
 * action, and reports the cropped file through EventBus. startWithType passes a tag and a crop
 * type as extras, and initView reads them and installs the fragment, which calls back into onClick
 * and startCrop. buildCropIntent sets outputPath as a side effect before the crop activity starts,
 * and onActivityResult then uses that path. The path is kept in the saved instance state so it
 * survives the activity being recreated.
 */
package com.zenvirel.watermark.ui.edit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.edit.fragment.SelectPictureFragment;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import app.watermark3.LogoHeadUtil;

import y30.BitmapSaver;
import y30.UriUtil;

import r5.Logger;

import z20.BaseActivity;

import n20.EventMessage;

/**
 *
 * 自定义图片裁剪
 *
 */

public class PictureCropActivity extends BaseActivity implements SelectPictureFragment.OnViewClickListener, SelectPictureFragment.OnPictureSelectedListener {

    /**
     * Request code matched in onActivityResult; results for any other code are ignored there.
     */
    public static final int REQUEST_CORP = 1000;

    public FrameLayout pictureFrame;

    /**
     * Type 0 stores the path under the tag and posts event 1001, and type 1 posts event 1002
     * carrying the path. Any other value finishes on success without posting an event.
     */
    public int cropType = 0;

    public String pictureTag;

    /**
     * Null until buildCropIntent runs.
     */
    public String outputPath; // 裁剪后输出路径.

    public static void start(Context context, String tag) {
        // Defaults to type 0, the branch that saves the path under the tag.
        startWithType(context, tag, 0);
    }

    public static void startWithType(Context context, String tag, int type) {
        Intent intent = new Intent(context, PictureCropActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(int viewId) {
        // Tapping the fragment's bottom area hides the frame that hosts it, while the cancel icon
        // closes the activity.
        if(viewId == R.id.fragment_selectpicture_bottomRel) {
            hideFrame();
        } else if(viewId == R.id.fragment_selectpicture_cancelImg) {
            finish();
        }
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop leaves the activity open, so another picture can be chosen.
        if(requestCode == REQUEST_CORP && resultCode == RESULT_OK) {
            if(cropType == 0) {
                LogoHeadUtil.saveImagePath(pictureTag, outputPath);
                LogoHeadUtil.savePosition(pictureTag, true);
                EventBus.getDefault().post(new EventMessage<>(1001));
            } else if(cropType == 1) {
                EventBus.getDefault().post(new EventMessage<>(1002, outputPath));
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outputPath", outputPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Fills the path only when it is still null, so a value already set after recreation is
        // not overwritten.
        if(outputPath == null) {
            outputPath = savedInstanceState.getString("outputPath");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_picturecrop;
    }

    @Override
    public boolean isSlideEnabled() {
        return true;
    }

    @Override
    public void startCrop(String picturePath) {
        File file = BitmapSaver.getFile(picturePath);
        // All zeros mean no fixed output size or aspect ratio, so the HUAWEI branch and all four
        // size and ratio extras are skipped.
        Intent intent = buildCropIntent(this, UriUtil.fromFile(this,file), 0, 0, 0, 0);
        try {
            startActivityForResult(intent, REQUEST_CORP);
        } catch (ActivityNotFoundException e) {
            Logger.d("crop: no activity for crop intent");
        }
    }

    @Override
    public void initView() {
        findViews();

        pictureTag = getIntent().getStringExtra("tag");
        // Falls back to the field's current value, 0, when the extra is absent.
        cropType = getIntent().getIntExtra("type", cropType);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        SelectPictureFragment selectPictureFragment = new SelectPictureFragment();
        selectPictureFragment.setOnViewClickListener(this);
        selectPictureFragment.setOnPictureSelectedListener(this);
        selectPictureFragment.mode = 1;

        // The fragment goes into the same frame that hideFrame later hides.
        transaction.replace(R.id.activity_picturecrop_selectPictureFrame,
                selectPictureFragment).commit();
    }

    public final void findViews() {
        pictureFrame = (FrameLayout) findViewById(R.id.activity_picturecrop_selectPictureFrame);
    }

    // 隐藏Frame
    public final void hideFrame() {
        pictureFrame.setVisibility(View.GONE);
    }

    public Intent buildCropIntent(Activity activity, Uri uri, int outputX, int outputY, int gapx, int gapy) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // 不同厂商解决图片裁剪方案
        if (gapx != 0 && gapy == gapx && Build.MANUFACTURER.equals("HUAWEI")) {
            gapx = 9998; // 华为设备上不使用1:1比例
            gapy = 9999;
        }
        if (outputX != 0 && outputY != 0) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        // The aspect extras are added when either gap is nonzero.
        if(gapx != 0 || gapy != 0){
            intent.putExtra("aspectX", gapx);
            intent.putExtra("aspectY", gapy);
        }


        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the crop app read the input URI on Android 7.0 and later.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // A timestamped name gives each crop a new file in the save directory. Storing it on the
        // field means every call also changes what onActivityResult will save.
        outputPath = BitmapSaver.getSaveDir() + "/" + System.currentTimeMillis() + ".jpg";
        Logger.d("crop: outPutPath == " + outputPath);

        intent.putExtra("output", Uri.parse("file://" + outputPath));
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // no face detection
        // The result is read back from the output file rather than from returned bitmap data.
        intent.putExtra("return-data", false);
        return intent;
    }
}

package com.melrara.jzplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;

import com.melrara.jzplayer.Jzvd;
import com.melrara.jzplayer.R;
import com.melrara.jzplayer.dailog.CustomDialog;

import logging.DebugLog;

public class JzVideoPlayerActivity extends FragmentActivity {

    public JzCustomStd player = null;
    public Context context;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Jzvd.releaseCurrent() runs before the reference is
        // cleared and the Activity finishes.
        Jzvd.releaseCurrent();
        player = null;
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.jz_activity_mediaplayer_layout);
        Intent mIntent = getIntent();
        // This cast sits outside any try, unlike the name and type reads below.
        String fileFromIntent = (String) mIntent.getSerializableExtra("file");
        DebugLog.setDebug(true);
        DebugLog.log(getLocalClassName(), "fileFromIntent:---" + fileFromIntent);
        // A missing or empty path ends the Activity at once, with no dialog.
        if (TextUtils.isEmpty(fileFromIntent)) {
            finish();
        } else {

            String fileString;

            if (fileFromIntent.toLowerCase().startsWith("http:/") || fileFromIntent.toLowerCase().startsWith("https:/")) {
                fileString = fileFromIntent;
            } else {
                fileString = "file://" + fileFromIntent;
            }
            // fileName stays "" only if reading the extra throws. A missing extra yields null.
            String fileName = "";
            try {
                fileName = (String) mIntent.getSerializableExtra("name");
            } catch (Exception e) {
                // ignore
            }
            // success is set to true inside the try and cleared by any failure: a type read that
            // throws, an empty duration, or an exception from the retriever.
            boolean success = false;
            String type = "video";
            try {
                success = true;
                try{
                    type = (String) mIntent.getSerializableExtra("type");
                }catch (Exception e){
                    success = false;
                }

                // 验证格式
                if (success && !TextUtils.isEmpty(type) && type.equalsIgnoreCase("video")) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(fileFromIntent);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        if (TextUtils.isEmpty(duration)) {
                            success = false;
                        }
                    } finally {
                        // Release runs in finally, so the retriever is freed even when
                        // setDataSource throws. That exception then reaches the outer catch and
                        // clears success.
                        try {
                            retriever.release();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }

            } catch (Exception e) {
                success = false;
            }

            if (!success) {
                // 验证播放类型失败，弹框提示播放失败
                scheduleFailDialog();
                // Returning skips player setup. The Activity stays open until the dialog's confirm
                // button finishes it.
                return;
            }

            try {
                // A missing type extra leaves type null, which skips the probe above but throws
                // here. That case therefore ends in the catch and the fail dialog.
                if (type.equalsIgnoreCase("video")) {
                    // If jz_video is not a JzCustomStd, the cast fails inside this try and also
                    // leads to the fail dialog.
                    player = findViewById(R.id.jz_video);
                    player.setUp(fileString, fileName);
                    player.gotoFullscreen(); // 全屏
                    player.startVideo();
                } else {
                    // Any other type takes the same setup without calling gotoFullscreen().
                    player = findViewById(R.id.jz_video);
                    player.setUp(fileString, fileName);
                    player.startVideo();
                }
            } catch (Exception e) {
                e.printStackTrace();
                scheduleFailDialog();
            }
        }
    }

    private Handler failHandler;

    /**
     * Each call creates a new Handler on the calling thread's Looper and replaces failHandler, so
     * onDestroy() can only cancel the most recent one.
     */
    public final void scheduleFailDialog() {
        failHandler = new Handler();
        failHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryShowFailDialog();
            }
        }, 2000);
    }

    private void retryShowFailDialog() {
        showFailDialog();
    }

    /**
     * Wired to the confirm button, so acknowledging the failure both closes the dialog and ends
     * the Activity.
     */
    private void dismissAndFinish(CustomDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Centered, and touching outside does not close it. showInActivity() adds it through this
     * Activity's support fragment manager, using the context field set in onCreate().
     */
    public final void showFailDialog() {
        new CustomDialog.CustomDialogBuilder(context)
                .setTitle(R.string.video_play_fail_unsupport)
                .setConfirmButton(R.string.base_got_it, dialog -> {dismissAndFinish(dialog);})
                .setConfirmTextSize(context.getResources().getDimensionPixelOffset(R.dimen.text_size18))
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(dialog -> {
                    dismissDialog(dialog);
                }).build()
                .showInActivity();
    }

    /**
     * Static and null-tolerant. It is invoked from the dialog's dismiss listener.
     */
    public static void dismissDialog(CustomDialog failDialog) {
        if (failDialog != null) {
            failDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // failHandler is null when no failure was scheduled. Removing all callbacks keeps a
        // pending dialog from being shown after destroy.
        if (failHandler != null) {
            failHandler.removeCallbacksAndMessages(null);
        }
        player = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // player is non-null once findViewById has run in onCreate(), even if setup then threw.
        // The static calls act on whichever player Jzvd holds as current.
        if (player != null) {
            Jzvd.pauseCurrent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            Jzvd.resumeCurrent();
        }
    }
}

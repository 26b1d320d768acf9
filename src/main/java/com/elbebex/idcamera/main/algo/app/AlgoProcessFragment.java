/*
 * Drives the progress screen shown while a photo is processed, downloading the algorithm package
 * first when needed. checkUpdate starts the download, and its progress listener feeds handler
 * message 2 and, at 100, message 3, which can initialise the photo core and start processing
 * behind a storage permission check. Processing progress is simulated: message 0 reschedules
 * itself every 300 ms using nextProgressValue until it nears 98, and onAlgoFinished sends 100,
 * which leads to message 1 and the next fragment. Message 4 shows a retry button, onStop drops all
 * pending messages, and onStart resumes from the saved progress values.
 */
package com.elbebex.idcamera.main.algo.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbebex.idcamera.R;
import com.elbebex.idcamera.main.algo.widget.AlgoProcessLayout;
import com.elbebex.idphotocore.PhotoCore;

import common.StatReporter;

import base.Logger;

import update.AlgoPackageConfig;
import update.UpdateManager;

import appcore.AppContextHolder;

import toast.ToastUtils;

public class AlgoProcessFragment extends AlgoBaseFragment {

    //进度条
    public ProgressBar progressBar;

    //进度文本
    public TextView progressText;

    //下载进度条
    public ProgressBar downloadProgressBar;

    public AlgoProcessLayout processLayout;

    /**
     * Simulated processing progress: -1 means processing has not started and 100 means done;
     * onStart, the cancel button and back press all read it.
     */
    public int progressValue = -1;

    /**
     * Last download progress seen by the listener; it stays -1 until a download reports, and
     * onStart treats 100 or more as a finished download.
     */
    public int downloadProgressValue = -1;

    // what: 0 处理进度, 1 处理完成, 2 下载进度, 3 下载完成, 4 下载失败
    public Handler processHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(msg.arg1 >= 100 ? 100 : msg.arg1);
                    // Below 98 the next tick is scheduled; a tick of 98 or 99 ends the chain and
                    // the bar holds until onAlgoFinished sends 100. Starting from -1 the ticks go
                    // 9, 19 ... 89, 94, 97, 98.
                    if (msg.arg1 < 98) {
                        progressText.setText(getActivity().getString(R.string.algo_processing));
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = nextProgressValue();
                        processHandler.sendMessageDelayed(message, 300);
                    } else {
                        if (msg.arg1 >= 100) {
                            // At 100 any pending tick is removed, because it carries an older,
                            // lower value that would pull the bar back; message 1 follows after
                            // 800 ms.
                            progressValue = 100;
                            processHandler.removeMessages(0);
                            progressText.setText(getActivity().getString(R.string.algo_processed));
                            processHandler.sendEmptyMessageDelayed(1, 800);
                        }
                    }
                    break;
                case 1:
                    // Releases the bound image layout before the activity switches to fragment 1.
                    processLayout.release();
                    ((AlgoActivity) getActivity()).showFragment(1);
                    break;
                case 2:
                    if (downloadProgressBar.getVisibility() == View.GONE) {
                        downloadProgressBar.setVisibility(View.VISIBLE);
                    }
                    downloadProgressBar.setProgress(msg.arg1 >= 100 ? 100 : msg.arg1);
                    break;
                case 3:
                    // arg1 is updateState from checkUpdate, so only state 1 (empty config value)
                    // initialises the core and starts processing here; state 0 does nothing at
                    // this step.
                    if (msg.arg1 > 0) {
                        downloadProgressBar.setVisibility(View.GONE);
                        PhotoCore.init(AppContextHolder.getAppContext());
                        runWithStoragePermission(1, 1);
                    }
                    break;
                case 4:
                    showRetry();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * -1 means no download is needed, 0 means the stored package needs an update, and 1 means the
     * looked-up config value is empty. A value set by an earlier call is kept, so a retry
     * downloads again.
     */
    public int updateState = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.algo_process_fragment_layout, container, false);
        // Views must exist before checkUpdate runs, because its callbacks post messages that touch
        // the progress bars.
        initViews(rootView);
        checkUpdate();
        return rootView;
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
    public void onStart() {
        super.onStart();
        // When the base class's busy flag is set, it is cleared and readiness is re-checked from
        // scratch instead of resuming progress.
        if (busy) {
            busy = false;
            prepareProcessing();
            return;
        }

        // Rebuilds what onStop cancelled: an unfinished tick chain restarts, and a finished run
        // re-sends message 1. If processing never started, a completed download starts it.
        if (progressValue >= 0) {
            if (progressValue < 100) {
                Message message = new Message();
                message.what = 0;
                message.arg1 = nextProgressValue();
                processHandler.sendMessage(message);
            } else if (progressValue == 100) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (processHandler != null) {
                    processHandler.sendEmptyMessageDelayed(1, 800);
                }
            }
        } else {
            if (downloadProgressValue >= 100) {
                prepareProcessing();
            }
        }
    }

    @Override
    public void onStop() {
        if (processHandler != null) {
            // Removing every message stops the tick chain and any delayed transition while the
            // fragment is not visible.
            processHandler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    @Override
    public boolean interceptBackPress() {
        // Reports 2 to the exit statistic once progress reached 100, otherwise 1.
        StatReporter.onExit(progressValue >= 100 ? 2 : 1, normItem.getTypeId());
        return super.interceptBackPress();
    }

    @Override
    public void onAlgoFinished(boolean result, long use, int code) {
        if (result) {
            Logger.log("onProcessResult-->" + use + "---" + code);
            StatReporter.onProcessSuccess(use+"", code, normItem.getTypeId());
            // Sending 100 on message 0 fills the bar and leads to message 1.
            if (getActivity() != null && !getActivity().isFinishing() && processHandler != null) {
                Message message = new Message();
                message.what = 0;
                message.arg1 = 100;
                processHandler.sendMessage(message);
            }
        } else{
            StatReporter.onProcessFail("2", code, normItem.getTypeId());
            if (getActivity() != null && !getActivity().isFinishing()) {
                // On failure the user is told and the activity closes, so there is no retry for
                // processing errors.
                ToastUtils.show(AppContextHolder.getCurrentContext(), getString(R.string.algo_photo_except_msg), 2000);
                getActivity().finish();
            }
        }
    }

    @Override
    public void setProcessing(boolean flag) {
        // Starts the simulated tick chain; false does nothing.
        if (flag) {
            Message message = new Message();
            message.what = 0;
            message.arg1 = nextProgressValue();
            processHandler.sendMessage(message);
        }
    }

    public static AlgoBaseFragment newInstance(int normType, String cameraPath, String galleryPath) {
        AlgoProcessFragment fragment = new AlgoProcessFragment();
        Bundle args = new Bundle();
        args.putInt("norm_type", normType);
        args.putString("camera_uri", cameraPath);
        args.putString("gallery_uri", galleryPath);
        fragment.setArguments(args);
        return fragment;
    }

    public final void checkUpdate() {
        // An empty config value gives state 1; otherwise state 0 is set only when needsUpdate
        // returns true.
        if (TextUtils.isEmpty(AlgoPackageConfig.getConfigValue(""))) {
            updateState = 1;
        } else {
            if (AlgoPackageConfig.needsUpdate(getContext())){
                updateState = 0;
            }
        }

        if (updateState > -1) {
            // The download callback handles the end result, while the listener mirrors progress
            // into downloadProgressValue and message 2 and adds message 3 once progress reaches
            // 100.
            UpdateManager.getInstance().start(new AlgoProcessFragment$DownloadCallback(this), new UpdateManager.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Logger.log("##,progress:" + progress);
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = progress;
                    downloadProgressValue = progress;
                    processHandler.sendMessage(message);
                    if (progress >= 100) {
                        Message message1 = new Message();
                        message1.what = 3;
                        message1.arg1 = updateState;
                        processHandler.sendMessage(message1);
                    }
                }
            });
        } else {
            Logger.log("##,no update requied.");
        }
    }

    public final void initViews(View rootView) {

        processLayout = (AlgoProcessLayout) rootView.findViewById(R.id.algo_process_image_layout);

        // Binds the source image so the layout shows it while processing runs.
        processLayout.bind(photoParams.getSourceImage());

        progressBar = (ProgressBar) rootView.findViewById(R.id.algo_progress_btn);

        progressText = (TextView) rootView.findViewById(R.id.algo_progress_txt);

        downloadProgressBar = (ProgressBar) rootView.findViewById(R.id.algo_download_progress_btn);

        ImageView cancelBtn = (ImageView) rootView.findViewById(R.id.algo_cancel_btn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatReporter.onExit(progressValue >= 100 ? 2 : 1, normItem.getTypeId());
                getActivity().finish();
            }
        });

        // Runs last, after all views are found, because it may show the download bar and set the
        // progress text.
        prepareProcessing();
    }

    /**
     * Advances the simulated progress by 10 below 85, then by half the remaining gap to 100 with
     * integer division: from 85 it goes 92, 96, 98, 99 and then stays at 99. The value is stored
     * in progressValue as well as returned.
     */
    public int nextProgressValue() {

        if (progressValue < 85) {
            progressValue += 10;
        } else if (progressValue >= 85 && progressValue < 100) {
            progressValue = progressValue + (100 - progressValue) / 2;
        }
        Logger.log("progressValus()" + progressValue);
        return progressValue;
    }

    public void showRetry() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // progressBar is null until initViews has run, so the retry state is only built once views
        // exist.
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            downloadProgressBar.setVisibility(View.GONE);
            progressText.setText(getString(R.string.algo_download_retry));
            progressText.setBackgroundResource(R.drawable.algo_package_fail_background);
            progressText.setClickable(true);
            // Tapping the retry text restores the download look, disables further taps and runs
            // checkUpdate again.
            progressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressText.setBackgroundResource(android.R.color.transparent);
                    progressText.setText(getString(R.string.algo_download_package));
                    progressText.setClickable(false);
                    checkUpdate();
                }
            });
        }
    }

    public void prepareProcessing(){
        // If the core is ready, processing starts behind the storage permission check; otherwise
        // the download bar waits for checkUpdate's download to finish.
        if (PhotoCore.isReady(getContext())) {
            runWithStoragePermission(1, 1);
        } else{
            downloadProgressBar.setVisibility(View.VISIBLE);
            progressText.setText(getString(R.string.algo_download_package));
        }
    }

}

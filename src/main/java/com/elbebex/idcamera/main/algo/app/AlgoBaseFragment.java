/*
 * Shared base for the processing fragments. It reads the norm type and photo URI from its
 * arguments, looks up the matching norm item and runs the image processing task in the background.
 * runWithStoragePermission either starts runAlgorithm directly or first asks for write storage
 * permission, and the permission callbacks then resume processing or close the activity.
 * Subclasses react through setProcessing, onAlgoFinished and interceptBackPress, which do nothing
 * here.
 */
package com.elbebex.idcamera.main.algo.app;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import bn.ProcessTask;

import cn.PhotoParams;

import com.elbebex.idcamera.R;
import com.elbebex.idcamera.config.IDNormConfig;
import com.elbebex.idcamera.core.base.app.BasePermFragment;
import com.elbebex.idcamera.main.norm.data.NormItem;
import com.elbebex.permission.ui.PermRequestProxyActivity;

import app.threads.TaskResult;

import java.util.List;

import jn.StatReporter;
import jn.UriArgs;

import on.LoadingDialog;

import pn.EventTracker;

import sn.TaskRunner;

import sq.PermissionUtils;

import y5.ToastUtils;

public class AlgoBaseFragment
        extends BasePermFragment
        implements PermissionUtils.PermissionCallbacks  {
    /**
     * Set from the arguments in onCreate; stays null when the norm item lookup fails and the
     * activity is closed.
     */
    public PhotoParams photoParams;
    public NormItem normItem;

    public boolean busy = false;
    /** The mode and type of the run that waits for the storage permission. */
    public int pendingMode = 1;
    public int pendingType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
    }

    /**
     * 解析参数
     */
    private void parseArguments() {
        // Without arguments there is nothing to process, so the hosting activity is closed.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        Bundle arguments = getArguments();

        Uri origin = UriArgs.fromArguments(arguments);
        int normType = arguments.getInt("norm_type", 0);
        // Looks the type up in the group named 全部; an unknown type shows a notice and closes the
        // activity.
        normItem = IDNormConfig.loadConfig().findItem("全部", normType);
        if (normItem == null) {
            ToastUtils.show(getContext(), getString(R.string.norm_notice_except_msg), 2000);
            getActivity().finish();
            return;
        }

        // The photo is processed with the fixed color #438EDA and the item's pixel id.
        photoParams = new PhotoParams(origin, Color.parseColor("#438EDA"), normItem.getPixelId());
    }

    public boolean interceptBackPress() {
        return false;
    }

    public void setProcessing(boolean flag) {

    }

    /**
     * Mode 2 shows a blocking progress dialog while the task runs; any other mode reports the norm
     * type id instead. The callback passes the elapsed time in milliseconds to onAlgoFinished.
     */
    public void runAlgorithm(int type , int currentType) {
        EventTracker.track("write", "load");

        if(type == 2) {
            showProgress(getString(R.string.algo_loading_content01));
        }else {
            StatReporter.reportNorm(normItem.getTypeId());
        }

        setProcessing(true);

        final long start = System.currentTimeMillis();
        final int mode = type;
        TaskRunner.submit(new ProcessTask(
                        getContext(),
                        photoParams.getUri(),
                        photoParams.getColor(),
                        photoParams.getPixelId(),
                        photoParams.getWidth(),
                        photoParams.getHeight(),
                        currentType,
                        photoParams.getScale()),
                true, new TaskRunner.Callback() {
            @Override
            public void onResult(TaskResult result) {
                if(mode == 2){
                    hideProgress();
                }

                // A null result or a null value counts as failure, so onAlgoFinished is called
                // exactly once either way.
                if (result != null && result.get() != null) {
                    boolean succ = (Boolean) result.get();
                    onAlgoFinished(succ, System.currentTimeMillis() - start, mode);
                } else {
                    onAlgoFinished(false, System.currentTimeMillis() - start, mode);
                }
            }
        });
    }

    /**
     * Without the permission, the request goes through PermRequestProxyActivity with request code
     * 1 and processing is cleared. A later grant runs runAlgorithm with the mode and type passed
     * here.
     */
    public void runWithStoragePermission(int mode,int currentType) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            runAlgorithm(mode,currentType);
        } else {
            pendingMode = mode;
            pendingType = currentType;
            String title = getString(R.string.algo_storage_perm_title);
            String desc = getString(R.string.algo_storage_perm_desc);
            PermRequestProxyActivity.launch(getActivity(), this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, title, desc, 1);
            setProcessing(false);
        }
    }

    public void onAlgoFinished(boolean ret, long duration, int mode) {

    }

    /**
     * Does nothing once the activity is gone or finishing; otherwise it reuses the current dialog
     * or creates one, and makes it non-dismissible.
     */
    public void showProgress(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
        }

        progressDialog.setDismissible(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Clearing the field makes the next showProgress build a new dialog.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // Resumes with the mode and type saved before the request.
        runAlgorithm(pendingMode, pendingType);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // On denial, processing is cleared and the hosting activity is closed.
        setProcessing(false);

        getActivity().finish();
    }

    public LoadingDialog progressDialog = null;
}

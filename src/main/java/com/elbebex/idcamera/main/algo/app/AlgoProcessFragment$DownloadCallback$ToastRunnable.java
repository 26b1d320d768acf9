/*
 * Shows the download callback's stored error message as a short toast, run by posting it to the
 * process fragment's handler so it executes on that handler's thread.
 */
package com.elbebex.idcamera.main.algo.app;

import android.widget.Toast;

import toast.ToastUtils;

public class AlgoProcessFragment$DownloadCallback$ToastRunnable implements Runnable {//实现了Runnable接口

    public final AlgoProcessFragment$DownloadCallback callback;

    public AlgoProcessFragment$DownloadCallback$ToastRunnable(AlgoProcessFragment$DownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    @Override
    public void run() {
        ToastUtils.makeText(callback.owner.getContext(), callback.errorMessageId, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the final result of the algorithm package download that the process fragment starts.
 * When the code is 0 but the photo core still is not ready, it picks an error string (an md5
 * mismatch gets its own text) and posts a toast runnable that reads that id. It then schedules
 * message 4 so the fragment shows its retry button.
 */
package com.elbebex.idcamera.main.algo.app;

import com.elbebex.idcamera.R;
import com.elbebex.idphotocore.PhotoCore;

import base.EventCallback;
import base.Logger;

public class AlgoProcessFragment$DownloadCallback implements EventCallback {//实现了接口EventCallback

    public int errorMessageId;//错误信息的Id

    public final AlgoProcessFragment owner;

    public AlgoProcessFragment$DownloadCallback(AlgoProcessFragment processFragment) {
        owner = processFragment;
    }

    @Override
    public void onResult(int retCode, String retMsg, Object object) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {//页面已不可用时不处理
            return;
        }
        if (retCode == 0) {//如果返回码为0
            if (PhotoCore.isReady(owner.getContext()) == false) {//如果当前资源没准备好
                // Only the exact message md5_error selects the md5 text; any other message gets
                // the general download error.
                if (retMsg.equals("md5_error")) {//判断返回的消息是否是“md5_error”
                    errorMessageId = R.string.algo_download_md5error;
                } else {
                    errorMessageId = R.string.algo_download_error;
                }
                owner.processHandler.post(new AlgoProcessFragment$DownloadCallback$ToastRunnable(this));//吐司提示错误信息
                if (owner.processHandler != null) {
                    // Message 4 makes the fragment's handler call showRetry, 200 ms after the
                    // toast runnable was posted.
                    owner.processHandler.sendEmptyMessageDelayed(4, 200);
                }
            }
        }
        Logger.log("##,retmsg:" + retMsg + " ret:" + retCode);
    }
}

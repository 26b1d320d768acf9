/*
 * Runs a one-shot check request off the main thread and reports an integer result to an
 * EventCallback, with an optional main-thread timeout that aborts it. startWithDelay launches the
 * task on the thread pool, then schedules the timeout. If the timeout fires first, cancelAndNotify
 * sets cancelled and reports 13, so onPostExecute skips its own report. doInBackground returns 1
 * on a passed check, 10 for an empty reply, 30 for an exception, and 0 otherwise; result 1 also
 * marks the shared ContractStateManager as signed.
 */
package app.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.TaiChiUtil;

import common.EventCallback;
import common.Logger;

import core.AppContextHolder;
import core.HttpHelper;

import network.ServerResponse;

import request.CheckRequest;

import response.CommonResponse;

import support.ContractStateManager;

public class CheckTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Fixed code string used for the DHID check, for encryption and for decryption, so the same
     * value is used on both sides of one exchange.
     */
    public final String code;

    public int resultCode;
    public int retryDelay;
    public EventCallback callback;
    public Handler handler;
    public Runnable timeoutTask;
    /**
     * Set by cancelAndNotify and read in onPostExecute so the callback is not called a second
     * time.
     */
    public boolean cancelled;

    public CheckTask(int resultCode, int retryDelay, EventCallback callback) {
        super();
        code = "03500816";
        this.resultCode = resultCode;
        this.retryDelay = retryDelay;
        this.callback = callback;
    }

    /**
     * Entry point for the timeout Runnable.
     */
    public static void abortTask(CheckTask task){
        task.cancelAndNotify();
    }

    // Picks the TaiChi key mode depending on the flow
    public static String resolveKeyMode(){
        String result = TaiChiUtil.getString("V1_LSKEY_96329", "A");

        // The new-flow key replaces the default key; both fall back to "A".
        if (AppContextHolder.isNewFlow()) {
            result = TaiChiUtil.getString("V1_LSKEY_92814", "A");
        }

        return result;
    }

    /**
     * True for any mode other than exactly "A" or "B". TextUtils.equals is case-sensitive, so "a"
     * also counts as custom.
     */
    public static boolean isCustomMode(){
        String keymode = resolveKeyMode();
        return !TextUtils.equals(keymode, "A") && !TextUtils.equals(keymode, "B");
    }

    /**
     * resultCode is fixed at 1. The delay is the timeout: the task starts right away.
     */
    public static void startDelayed(EventCallback callback, int retryDelay, long delay){
        CheckTask task = new CheckTask(1, retryDelay, callback);
        task.startWithDelay(delay);
    }


    @Override
    public Integer doInBackground(String... params) {
        int ret = 0;
        try {
            // Runs before the request is built; an exception here reaches the outer catch and
            // yields 30.
            AppContextHolder.getAccount().checkDHID(code);
            String url = AppContextHolder.getAccount().getServerUrl();
            byte[] encryptedData = null;
            try {
                encryptedData = AppContextHolder.getAccount().encryptRequest(code, buildRequest(), true);
            } catch (Exception e){
                Logger.error(e);
            }
            // An encryption failure is logged and reported as 0 rather than 30.
            if (encryptedData == null) {
                return 0;
            }

            byte[] compressedData = HttpHelper.post(url, encryptedData);
            if (compressedData == null || compressedData.length == 0) {
                return 10;
            }

            ServerResponse response = AppContextHolder.getAccount().decryptResponse(code, compressedData, true, encryptedData);
            // A response that is not successful leaves ret at 0.
            if (response.isSuccess()) {
                CommonResponse checkResponse = CommonResponse.parseFrom(response.getData());
                // 223, or a nonzero status in custom key mode, does not count as passed
                if (checkResponse.getResultCode() == 223) {
                    return 0;
                } else if (checkResponse.getStatus() != 0 && isCustomMode()) {
                    return 0;
                }
                ret = 1;
            }
        } catch (Exception e){
            Logger.error(e);
            ret = 30;
        }
        return ret;
    }

    public final byte[] buildRequest(){
        CheckRequest.Builder builder = CheckRequest.newBuilder()
                .setRetryDelay(retryDelay)
                .setResultCode(resultCode);
        builder.setClientInfo(AppContextHolder.getAccount().getClientInfo());

        CheckRequest request = builder.build();

        return request.toByteArray();
    }

    @Override
    public void onPostExecute(Integer result) {
        // Guard against reporting after cancelAndNotify has already sent 13; signed state is not
        // set in that case.
        if(cancelled) return;
        // Removes the pending timeout so it cannot abort a task that has already finished.
        cancelTimeout();
        if(callback != null){
            callback.onResult(result, null, null);
        }
        if(result == 1){
            ContractStateManager.getInstance().setSigned(true);
        }
    }

    public final void cancelTimeout(){
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Sets the flag first so a late result is ignored, then reports 13, drops the timeout, and
     * interrupts the background thread through cancel(true).
     */
    public final void cancelAndNotify(){
        cancelled = true;
        if(callback != null){
            callback.onResult(13, null, null);
        }
        cancelTimeout();
        cancel(true);
    }

    public final void scheduleTimeout(long delay){
        // A delay of zero or less schedules no timeout.
        if(delay > 0){
            // Uses the main looper, so the abort and its callback run on the UI thread.
            handler = new Handler(Looper.getMainLooper());
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception raised while aborting is swallowed.
                        abortTask(CheckTask.this);
                    } catch (Exception e){

                    }
                }
            };
            handler.postDelayed(timeoutTask, delay);
        }
    }

    public void startWithDelay(long delay){
        // The timeout is scheduled after execution starts, so it is measured from launch.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        scheduleTimeout(delay);
    }
}

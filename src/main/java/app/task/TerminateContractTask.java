/*
 * Sends a terminate-contract request that the caller has already built, and reports the result and
 * the parsed CommonResponse to an EventCallback. The static buildRequest returns null for an empty
 * order number. With a null request, doInBackground returns 0 without any network call. Success
 * needs both the transport and the response body to report it.
 */
package app.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import common.ByteUtils;
import common.EventCallback;
import common.Logger;

import core.AppContextHolder;
import core.HttpHelper;

import network.ServerResponse;

import request.TerminateContractRequest;

import response.CommonResponse;

public class TerminateContractTask extends AsyncTask<String, Integer, Integer> {

    public TerminateContractRequest request;
    public EventCallback callback;
    /**
     * Kept even when the status or result code is nonzero, so the callback can inspect why the
     * request failed.
     */
    public CommonResponse response;

    public TerminateContractTask(TerminateContractRequest request, EventCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public static TerminateContractRequest buildRequest(String orderNo){
        if(TextUtils.isEmpty(orderNo)){
            return null;
        }
        TerminateContractRequest.Builder builder = TerminateContractRequest.newBuilder();
        builder.setOrderNo(orderNo);

        return builder.build();
    }

    @Override
    public Integer doInBackground(String... params) {
        int ret = 0;
        if(request == null){
            return ret;
        }

        boolean result = AppContextHolder.getAccount().ensureDHID("03500804", false);
        if (!result) {
            Logger.debug("xxxx...return due to ensureDHID result " + result);
            return ret;
        }
        String url = AppContextHolder.getAccount().getServerUrl();
        Logger.debug("TerminateContractTask url : " + url);
        byte[] encryptedData = null;
        try {
            // Only Exception is caught here; a null result leads to 0.
            encryptedData = AppContextHolder.getAccount().encryptRequest("03500804", request.toByteArray(), true);
        } catch (Exception e) {
            Logger.error(e);
        }

        if (encryptedData == null) {
            return ret;
        }

        byte[] compressedData = HttpHelper.post(url, encryptedData);
        if (compressedData == null || compressedData.length == 0) {
            return 10;
        }

        Logger.debug(ByteUtils.toHex(compressedData));

        try {
            ServerResponse response = AppContextHolder.getAccount().decryptResponse("03500804", compressedData, true, encryptedData);
            Logger.debug("" + response);
            if (response.isSuccess()) {
                this.response = CommonResponse.parseFrom(response.getData());
                // Both status and result code must be 0. Example: status 0 with result code 5
                // gives 0, but the response still reaches the callback.
                if(this.response.getStatus() == 0 && this.response.getResultCode() == 0){
                    ret = 1;
                }
            } else {
                Logger.warn("TerminateContractTask faild");
            }
        } catch (Exception e) {
            Logger.error(e);
            ret = 30;
        }

        return ret;
    }

    @Override
    public void onPostExecute(Integer result) {
        if (callback != null) {
            // The second argument is always null.
            callback.onResult(result, null, response);
        }
    }
}

/*
 * Sends a pre-contract request for an order, product and user, and hands the parsed
 * PreContractResponse to a TaskCallback. doInBackground builds the request first. buildRequest
 * returns null unless the account is logged in and a pay token can be found, and in that case the
 * task returns 0 before the DHID check or any network call. Otherwise it encrypts, posts and
 * decrypts with a fixed code string. The result is 1 on success, 10 for an empty reply and 30 for
 * an exception while decrypting or parsing; any other failure gives 0.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import callback.TaskCallback;

import common.ByteUtils;
import common.Logger;

import core.AppContextHolder;
import core.DynamicPrefs;
import core.HttpHelper;

import experiment.ExperimentConfig;

import java.util.HashMap;
import java.util.Map;

import network.ServerResponse;

import pay.PayTokenStore;

import request.PreContractRequest;

import response.PreContractResponse;

import support.TokenCodec;

public class PreContractTask extends AsyncTask<String, Integer, Integer> {

    public String orderNo;
    public String productId;
    public String userId;
    public String extra;
    public PreContractResponse result;
    public TaskCallback callback;

    public PreContractTask(String orderNo, String productId, String userId, String extra, TaskCallback callback) {
        this.orderNo = orderNo;
        this.productId = productId;
        this.userId = userId;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public Integer doInBackground(String... params) {
        int ret = 0;

        // Built before the DHID check so that a missing login or token ends the task early.
        PreContractRequest param = buildRequest();
        if(param == null){
            return ret;
        }

        boolean result = AppContextHolder.getAccount().ensureDHID("03500803", false);
        if (!result) {
            Logger.debug("xxxx...return due to ensureDHID result " + result);
            return ret;
        }
        String url = AppContextHolder.getAccount().getServerUrl();
        Logger.debug("PreContractTask url : " + url);
        byte[] encryptedData = null;
        try {
            // A Throwable other than an Exception is swallowed without logging and leads to a
            // result of 0.
            encryptedData = AppContextHolder.getAccount().encryptRequest("03500803", param.toByteArray(), true);
        } catch (Exception e) {
            Logger.error(e);
        } catch (Throwable e){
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
            ServerResponse response = AppContextHolder.getAccount().decryptResponse("03500803", compressedData, true, encryptedData);
            Logger.debug("" + response);
            if (response.isSuccess()) {
                this.result = PreContractResponse.parseFrom(response.getData());
                ret = 1;
            } else {
                Logger.warn("PreContractTask faild");
            }
        } catch (Exception e) {
            Logger.error(e);
            ret = 30;
        }

        return ret;
    }

    public final PreContractRequest buildRequest(){
        if(!AppContextHolder.getAccount().isLoggedIn()){
            return null;
        }

        // Looks for the token in the in-memory store first, then in the value read through
        // DynamicPrefs.
        String payToken = PayTokenStore.getToken();
        if(TextUtils.isEmpty(payToken)) {
            Context context = AppContextHolder.getContext();
            String color = DynamicPrefs.readToken(context);

            // Only a non-empty stored value is passed to TokenCodec.extractPayToken.
            if(color.length() > 0){
                payToken = TokenCodec.extractPayToken(color);
            }
        }

        // No token from either source means no request.
        if(TextUtils.isEmpty(payToken)) {
            return null;
        }

        // 92612 and 95944 are sent as "B" when on; 104110 inverts the test but gives the same "B"
        // when on, "A" when off.
        Map<String, String> keyParam = new HashMap<>();
        keyParam.put("V1_LSKEY_92612", ExperimentConfig.isKey92612On() ? "B" : "A");
        keyParam.put("V1_LSKEY_95944", ExperimentConfig.isKey95944On() ? "B" : "A");
        keyParam.put("V1_LSKEY_104110", !ExperimentConfig.isKey104110On() ? "A" : "B");

        // Order, product, user and extra are copied from the constructor arguments without
        // defaults.
        PreContractRequest param = PreContractRequest.newBuilder()
                .setOrderNo(orderNo)
                .setProductId(productId)
                .setUserId(userId)
                .setPayToken(payToken)
                .setClientInfo(AppContextHolder.getAccount().getClientInfo())
                .putAllKeyParams(keyParam)
                .setExtra(extra)
                .build();

        Logger.debug("PreContractTask param = " + param.toString());

        return param;
    }

    @Override
    public void onPostExecute(Integer result) {
        if(callback != null){
            callback.onResult(result, this.result);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if(callback != null){
            callback.onStart();
        }
    }
}

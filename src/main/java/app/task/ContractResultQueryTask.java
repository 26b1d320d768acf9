/*
 * Posts a contract-result query that the caller prepares as a builder, and returns the parsed
 * ContractResultResponse through a TaskCallback. The static buildRequest fills such a builder. The
 * task calls build only inside doInBackground, so changes made to the builder before execution are
 * included. onStart fires before the work and onResult after it. The result is 1 on success, 10
 * for an empty reply, 30 for an exception while decrypting or parsing, and 0 otherwise.
 */
package app.task;

import android.os.AsyncTask;

import callback.TaskCallback;

import common.ByteUtils;
import common.Logger;

import core.AppContextHolder;
import core.HttpHelper;

import experiment.ExperimentConfig;

import network.ServerResponse;

import resultdata.ContractResultResponse;

import resultquery.ContractResultRequest;

public class ContractResultQueryTask extends AsyncTask<String, Integer, Integer> {

    public ContractResultRequest.Builder requestBuilder;
    public TaskCallback callback;
    /**
     * Null unless the decrypted response reports success and parses.
     */
    public ContractResultResponse result;

    public ContractResultQueryTask(ContractResultRequest.Builder requestBuilder, TaskCallback callback) {
        this.requestBuilder = requestBuilder;
        this.callback = callback;
    }

    /**
     * Parameters go into fields with other names: spDhId into goods number, siTs into pay mode,
     * mobile into out contract code. String.valueOf turns a null siTs into the text "null".
     */
    public static ContractResultRequest.Builder buildRequest(String spDhId, String mobile, String siTs){
        ContractResultRequest.Builder req = ContractResultRequest.newBuilder()
        .setGoodsNo(spDhId)
        .setPayMode(String.valueOf(siTs))
        .setOutContractCode(mobile)
        .setClientInfo(AppContextHolder.getAccount().getClientInfo())
        .putKeyParam("V1_LSKEY_104110", ExperimentConfig.isKey104110On() ? "B" : "A");

        return req;
    }

    @Override
    public Integer doInBackground(String... params) {
        int ret = 0;
        // A null builder returns 0 without a network call.
        if(requestBuilder == null){
            return ret;
        }

        boolean result = AppContextHolder.getAccount().ensureDHID("03500830", false);
        if (!result) {
            Logger.debug("xxxx...return due to ensureDHID result " + result);
            return ret;
        }
        String url = AppContextHolder.getAccount().getServerUrl();
        Logger.debug("ContractResultQueryTask url : " + url);
        byte[] encryptedData = null;
        try {
            // The request is built here, on the background thread.
            encryptedData = AppContextHolder.getAccount().encryptRequest("03500830", requestBuilder.build().toByteArray(), true);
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
            ServerResponse response = AppContextHolder.getAccount().decryptResponse("03500830", compressedData, true, encryptedData);
            Logger.debug("" + response);
            if (response.isSuccess()) {
                this.result = ContractResultResponse.parseFrom(response.getData());
                ret = 1;
            } else {
                Logger.warn("ContractResultQueryTask faild");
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
            callback.onResult(result, this.result);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart();
        }
    }
}

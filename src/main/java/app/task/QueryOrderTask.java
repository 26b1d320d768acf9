/*
 * Queries one order by its number and returns the parsed QueryOrderResponse through a
 * TaskCallback. onStart fires before the work and onResult after it. doInBackground runs the DHID
 * check, then encrypts, posts and decrypts with a fixed code string. The result is 1 on success,
 * 10 for an empty reply and 30 for an exception while decrypting or parsing; any other failure
 * gives 0.
 */
package app.task;

import android.os.AsyncTask;

import callback.TaskCallback;

import common.ByteUtils;
import common.Logger;

import core.AppContextHolder;
import core.HttpHelper;

import network.ServerResponse;

import request.QueryOrderRequest;

import response.QueryOrderResponse;

public class QueryOrderTask extends AsyncTask<String, Integer, Integer> {

    public String orderNo;
    public QueryOrderResponse result;
    public TaskCallback callback;

    public QueryOrderTask(String orderNo, TaskCallback callback){
        this.orderNo = orderNo;
        this.callback = callback;
    }

    @Override
    public Integer doInBackground(String... params) {
        int ret = 0;
        // A failed check returns 0 before the request is built.
        boolean result = AppContextHolder.getAccount().ensureDHID("66664005", false);
        if (!result) {
            Logger.debug("xxxx...return due to ensureDHID result " + result);
            return ret;
        }
        String url = AppContextHolder.getAccount().getServerUrl();
        Logger.debug("QueryOrderTask url : " + url);
        byte[] encryptedData = null;
        try {
            // buildRequest runs inside this try, so a failure there is logged and gives 0.
            encryptedData = AppContextHolder.getAccount().encryptRequest("66664005", buildRequest().toByteArray(), true);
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
            ServerResponse response = AppContextHolder.getAccount().decryptResponse("66664005", compressedData, true, encryptedData);
            Logger.debug("" + response);
            if (response.isSuccess()) {
                // Left null when the response is not successful, so the callback then receives
                // null.
                this.result = QueryOrderResponse.parseFrom(response.getData());
                ret = 1;
            } else {
                Logger.warn("QueryOrderTask faild");
            }
        } catch (Exception e) {
            Logger.error(e);
            ret = 30;
        }

        return ret;
    }

    /**
     * A null orderNo is sent as "" through a local copy; the field itself stays null.
     */
    public final QueryOrderRequest buildRequest(){
        QueryOrderRequest.Builder builder = QueryOrderRequest.newBuilder();
        String orderNo =  (this.orderNo == null) ? "" : this.orderNo;
        builder.setOrderNo(orderNo);

        QueryOrderRequest request = builder.build();
        return request;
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

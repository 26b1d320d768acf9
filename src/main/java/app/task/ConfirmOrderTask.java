/*
 * Sends a confirm-order request made from an order number, channel, extension data and a pay
 * token, then passes the parsed ConfirmOrderResponse to a TaskCallback. onPreExecute calls
 * onStart. doInBackground runs the DHID check, then encrypts, posts and decrypts with a fixed code
 * string. onPostExecute passes on the result code and resultData. It returns 1 on success, 10 for
 * an empty reply and 30 for an exception while decrypting or parsing. Any other failure, or a
 * response that is not successful, gives 0.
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

import network.ServerResponse;

import pay.PayTokenStore;

import request.ConfirmOrderRequest;

import response.ConfirmOrderResponse;

public class ConfirmOrderTask extends AsyncTask<String, Integer, Integer> {

    public String orderNo;
    public int channel;
    public boolean flag;
    public String ext;
    public String extra;
    /**
     * Set only on success; otherwise the callback receives null.
     */
    public ConfirmOrderResponse resultData;
    public TaskCallback callback;

    public ConfirmOrderTask(String orderNo, int channel, String ext, boolean flag, String extra, TaskCallback callback) {
        this.orderNo = orderNo;
        this.channel = channel;
        this.ext = ext;
        this.callback = callback;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public Integer doInBackground(String... params) {
        int ret = 0;
        // A failed check returns 0 before any network call.
        boolean result = AppContextHolder.getAccount().ensureDHID("66664006", false);
        if (!result) {
            Logger.debug("xxxx...return due to ensureDHID result " + result);
            return ret;
        }
        String url = AppContextHolder.getAccount().getServerUrl();
        Logger.debug("ConfirmOrderTask url : " + url);
        byte[] encryptedData = null;
        try {
            // buildParams runs on the background thread. A Throwable other than an Exception is
            // swallowed without logging, which leaves encryptedData null and the result 0.
            encryptedData = AppContextHolder.getAccount().encryptRequest("66664006", buildParams().toByteArray(), true);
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
            ServerResponse response = AppContextHolder.getAccount().decryptResponse("66664006", compressedData, true, encryptedData);
            Logger.debug("" + response);
            if (response.isSuccess()) {
                resultData = ConfirmOrderResponse.parseFrom(response.getData());
                ret = 1;
            } else {
                Logger.warn("ConfirmOrderTask faild");
            }
        } catch (Exception e) {
            Logger.error(e);
            ret = 30;
        }

        return ret;
    }

    /**
     * Replaces a null orderNo or ext with "" in the fields themselves before they reach the
     * protobuf setters.
     */
    public final ConfirmOrderRequest buildParams() {
        if (orderNo == null) {
            orderNo = "";
        }
        if (ext == null) {
            ext = "";
        }

        Context context = AppContextHolder.getContext();
        String pay_token = PayTokenStore.getToken();
        // Falls back to the token stored through DynamicPrefs when the in-memory store has none.
        if (TextUtils.isEmpty(pay_token)) {
            pay_token = DynamicPrefs.readToken(context);
        }

        ConfirmOrderRequest.Builder builder = ConfirmOrderRequest.newBuilder()
                .setOrderNo(orderNo)
                .setChannel(channel)
                .setExt(ext)
                .setPayToken(pay_token);

        // extra is sent only when this experiment is on.
        if(ExperimentConfig.isKey95944On()){
            builder.setExtra(extra);
        }

        // flag is sent as 1 or 0 only when either switch is on; otherwise it is left unset.
        if(ExperimentConfig.isContractSwitchOn() || ExperimentConfig.isKey88902On()){
            builder.setFlag(flag ? 1 : 0);
        }

        // Each experiment is reported as "B" when on and "A" when off; the third line inverts the
        // test but gives the same mapping.
        builder.putKeyParam("V1_LSKEY_88902", ExperimentConfig.isKey88902On() ? "B" : "A");
        builder.putKeyParam("V1_LSKEY_95944", ExperimentConfig.isKey95944On() ? "B" : "A");
        builder.putKeyParam("V1_LSKEY_100744", !ExperimentConfig.isKey100744On() ? "A" : "B");
        ConfirmOrderRequest params = builder.build();

        return params;
    }

    @Override
    public void onPostExecute(Integer result) {
        if (callback != null) {
            callback.onResult(result, resultData);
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

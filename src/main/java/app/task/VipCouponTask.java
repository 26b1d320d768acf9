/*
 * Fetches VIP coupon data in a primary or secondary mode and hands the parsed VipCouponResponse to
 * a TaskCallback. start and startWith launch the task on the thread-pool executor. The secondary
 * flag switches both the code string used to encrypt and decrypt and the queryType sent in the
 * request. The result is 1 on success, 10 for an empty reply, 30 for an exception while decrypting
 * or parsing, and 0 for any other failure.
 */
package app.task;

import android.os.AsyncTask;

import app.util.TaiChiUtil;

import callback.TaskCallback;

import common.Logger;

import core.AppContextHolder;
import core.HttpHelper;

import coupondata.VipCouponResponse;

import couponquery.VipCouponRequest;

import experiment.ExperimentConfig;

import network.ServerResponse;

public class VipCouponTask extends AsyncTask<String, Integer, Integer> {

    public VipCouponResponse result;
    public TaskCallback callback;
    /**
     * True selects the second code string and queryType -1; false selects the first code and
     * queryType 1.
     */
    public boolean secondary;

    public VipCouponTask(TaskCallback<VipCouponResponse> callback){
        this(callback, false);
    }

    public VipCouponTask(TaskCallback<VipCouponResponse> callback, boolean secondary) {
        this.callback = callback;
        this.secondary = secondary;
    }

    public static void start(TaskCallback<VipCouponResponse> callback){
        new VipCouponTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    public static void startWith(TaskCallback<VipCouponResponse> callback, boolean secondary){
        new VipCouponTask(callback, secondary).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public Integer doInBackground(String... params) {
        String code = "03500921";
        int ret = 0;
        // The DHID check always uses the first code, even in secondary mode, because the code is
        // swapped only after this.
        boolean result = AppContextHolder.getAccount().ensureDHID(code, false);
        if (!result) {
            Logger.debug("xxxx...return due to ensureDHID result " + result);
            return ret;
        }
        String url = AppContextHolder.getAccount().getServerUrl();
        byte[] encryptedData = null;

        if(secondary){
            code = "03500922";
        }

        try {
            encryptedData = AppContextHolder.getAccount().encryptRequest(code, buildRequest().toByteArray(), true);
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

        try {
            // Decrypts with the same code that was used to encrypt.
            ServerResponse response = AppContextHolder.getAccount().decryptResponse(code, compressedData, true, encryptedData);
            Logger.debug("" + response);
            if (response.isSuccess()) {
                this.result = VipCouponResponse.parseFrom(response.getData());
                ret = 1;
            } else {
                Logger.warn("VipCouponTask faild");
            }
        } catch (Exception e) {
            Logger.error(e);
            ret = 30;
        }

        return ret;
    }

    public final VipCouponRequest buildRequest(){
        VipCouponRequest.Builder builder = VipCouponRequest.newBuilder();

        builder.putKeyParam("V1_LSKEY_95944", ExperimentConfig.isKey95944On() ? "B" : "A")
                .putKeyParam("V1_LSKEY_88902", ExperimentConfig.isKey88902On() ? "B" : "A")
                .putKeyParam("V1_LSKEY_91297", ExperimentConfig.isKey91297On() ? "B" : "A")
                .putKeyParam("V1_LSKEY_92612", ExperimentConfig.isKey92612On() ? "B" : "A")
        ;

        // When 104110 is on, only that key is sent, as "B", and 92928 is left out. Otherwise 92928
        // is read from TaiChi with default "A" and upper-cased, so "b" is sent as "B".
        if(ExperimentConfig.isKey104110On()){
            builder.putKeyParam("V1_LSKEY_104110", "B");
        } else {
            String tightCash = TaiChiUtil.getString("V1_LSKEY_92928", "A");
            builder.putKeyParam("V1_LSKEY_92928", tightCash.toUpperCase());
        }

        // -1 for secondary, 1 for primary.
        builder.setQueryType(secondary ? -1 : 1);

        return builder.build();
    }

    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The callback receives a null response unless the result is 1.
        if(callback != null){
            callback.onResult(result, this.result);
        }
    }
}

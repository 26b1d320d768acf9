package vipcore;

import android.os.AsyncTask;

import core.AppContextHolder;
import core.HttpHelper;
import core.UserAccount;

import messaging.CodedMessageHandler;

import network.ServerResponse;

import request.VipInfoRequest;

import response.VipInfoResponse;

import vipcallback.RefreshCallback;

/**
 * Asks the account server for the user's VIP (pid 66664009) and keeps its answer in VipManager;
 * a change is told on the coded-message bus as 198003.
 */
public class VipInfoManager {
    public static final String PID_VIP_INFO = "66664009";
    public static final int MSG_VIP_CHANGED = 198003;
    private static final VipInfoManager INSTANCE = new VipInfoManager();

    public static VipInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Refreshes the VIP state; the callback hears 1 when the server answered, 0 otherwise. Without
     * force and for a user who is not signed in, nothing is asked.
     */
    public void refresh(boolean force, final RefreshCallback callback) {
        final UserAccount account = AppContextHolder.getAccount();
        if (!force && !account.isLoggedIn()) {
            if (callback != null) {
                callback.onFinish(0);
            }
            return;
        }
        new AsyncTask<Void, Void, VipInfoResponse>() {
            @Override
            protected void onPreExecute() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected VipInfoResponse doInBackground(Void... voids) {
                try {
                    if (!account.ensureDHID(PID_VIP_INFO, false)) {
                        return null;
                    }
                    byte[] body = VipInfoRequest.newBuilder()
                            .setUhid(account.getUserId())
                            .setClientInfo(account.getClientInfo())
                            .build().toByteArray();
                    byte[] request = account.encryptRequest(PID_VIP_INFO, body, true);
                    if (request == null) {
                        return null;
                    }
                    byte[] reply = HttpHelper.post(account.getServerUrl(), request);
                    if (reply == null || reply.length == 0) {
                        return null;
                    }
                    ServerResponse response = account.decryptResponse(PID_VIP_INFO, reply, true, request);
                    return response.isSuccess() ? VipInfoResponse.parseFrom(response.getData()) : null;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(VipInfoResponse response) {
                int code = 0;
                if (response != null && response.getRetCode() == 0) {
                    boolean wasVip = VipManager.instance.isVip();
                    VipManager.instance.update(new VipInfo(response.getStatus(), response.getLevel(), response.getExpireDate()));
                    if (wasVip != VipManager.instance.isVip()) {
                        CodedMessageHandler.dispatch(MSG_VIP_CHANGED, null);
                    }
                    code = 1;
                }
                if (callback != null) {
                    callback.onFinish(code);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

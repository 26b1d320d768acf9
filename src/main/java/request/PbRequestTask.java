package request;

import android.os.Handler;
import android.os.Looper;

import app.callback.ResultCallback;

import core.HttpHelper;
import core.UserAccount;

import network.ServerResponse;

import response.PbResponse;

/**
 * One protobuf request to one of the app's servers, packed in the app's packet protocol under its
 * pid (core.UserAccount). The callback runs on the main thread with 1 and the PbResponse when an
 * answer came, else 0 (not packed) or 10 (no answer).
 */
public class PbRequestTask implements Runnable {
    private final ResultCallback callback;
    private final String pid;
    private final byte[] body;
    private final String url;

    public PbRequestTask(ResultCallback callback, String pid, byte[] body, String url) {
        this.callback = callback;
        this.pid = pid;
        this.body = body;
        this.url = url;
    }

    @Override
    public void run() {
        UserAccount account = UserAccount.getInstance();
        int code;
        PbResponse response = null;
        account.ensureDHID(pid, false);
        byte[] request = account.encryptRequest(pid, body, true);
        if (request == null) {
            code = 0;
        } else {
            byte[] reply = HttpHelper.post(url, request);
            if (reply == null || reply.length == 0) {
                code = 10;
            } else {
                ServerResponse answer = account.decryptResponse(pid, reply, true, request);
                response = new PbResponse(answer.isSuccess(), answer.getData());
                code = 1;
            }
        }
        final int result = code;
        final PbResponse data = response;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onResult(result, null, data);
            }
        });
    }
}

package app.login.task;

import android.os.Handler;
import android.os.Looper;

import app.callback.ResultCallback;

/**
 * Stand-in for the password sign-in service's client (a sign-in service, not rebuilt): it signs
 * nobody in; every request is answered at once with code 0 and a message.
 */
public class LoginTask {

    public static void start(final ResultCallback callback, String phone, String password) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, "密码登录不可用，请用验证码登录", null));
    }
}

/*
 * Checks login input and runs the login request for a view, and shows every failure to the view as
 * a red warning tip. login calls checkInputs, which checks the network, then the phone through
 * checkPhone, then the password, and stops at the first failure. Only when all three pass does it
 * start LoginTask. A result code of 1 schedules onLoginSuccess 750 ms later on the main thread;
 * any other code shows the returned message.
 */
package app.login.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elbebex.password.R;
import com.elbebex.password.framework.KmBaseApplication;

import app.base.BasePresenter;
import app.callback.ResultCallback;
import app.login.check.PasswordChecker;
import app.login.task.LoginTask;
import app.login.view.LoginView;
import app.util.AppUtils;
import app.util.CommonUtils;

public class LoginPresenter extends BasePresenter {

    /**
     * Delay in milliseconds before onLoginSuccess reaches the view after a successful login.
     */
    private static final int DELAYED_REFRESH = 750;

    public LoginView view;
    public Context context;
    public Handler handler;

    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
        this.context = context;
        // Bound to the main looper so the delayed success callback runs on the UI thread,
        // whichever thread builds the presenter.
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean isValidPassword(String pwd) {
        return PasswordChecker.isValid(pwd);
    }

    public boolean checkInputs(String phone, String pwd) {
        // The network is checked first, so when offline the phone and password are not examined
        // and only the offline alert appears.
        if (!AppUtils.isNetworkConnected(KmBaseApplication.getAppContext())) {
            showWarning(AppUtils.getString(R.string.network_offline_error_alert));
            return false;
        }
        if (!checkPhone(phone)) {
            return false;
        }
        // 密码
        if (TextUtils.isEmpty(pwd)) {
            view.onPasswordEmpty();
            showWarning(AppUtils.getString(R.string.empty_alert_verify_password));
            return false;
        }

        return true;
    }

    /**
     * 延时刷新
     */
    public final void scheduleRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.onLoginSuccess();
            }
        }, DELAYED_REFRESH);
    }

    public final boolean checkPhone(String phone) {
        // 非空判断
        if (TextUtils.isEmpty(phone)) {
            // Both the empty case and the malformed case call onPhoneError; only the warning text
            // differs.
            view.onPhoneError();
            showWarning(CommonUtils.getString(R.string.empty_alert_phone));
            return false;
        }

        // 号码合法性判断
        if (!CommonUtils.isValidPhone(phone)) {
            view.onPhoneError();
            showWarning(CommonUtils.getString(R.string.illegal_alert_phone));
            return false;
        }

        return true;
    }

    public void showWarning(String msg) {
        Drawable drawable = CommonUtils.getDrawable(R.drawable.km_login_red);
        view.showTip(msg, drawable, CommonUtils.getColor(R.color.km_colorWarn));
    }

    public void login(final String phone, String pwd) {
        if (checkInputs(phone, pwd)) {
            LoginTask.start(new ResultCallback() {
                @Override
                public void onResult(int retCode, String retMsg, Object object) {
                    // Only code 1 counts as success; any other code, e.g. 0 or a negative value,
                    // shows retMsg as the warning.
                    if (retCode != 1) {
                        showWarning(retMsg);
                    } else {
                        scheduleRefresh();
                    }
                }
            }, phone, pwd);
        }
    }
}

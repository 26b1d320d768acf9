package com.elbebex.auth.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import activity.AuthActivity;

import appcontext.AppContext;

import com.elbebex.core.config.AuthConfig;

/**
 * A step of the sign-in screen (AuthActivity): its country code and phone number, its code input
 * and confirm button, the sign-in config, the loading while a request runs, and the SMS sending.
 */
public abstract class AuthBaseFragment extends bluefay.app.Fragment implements View.OnClickListener, TextWatcher {
    private static final long FAST_CLICK_MS = 500;

    public String appId;
    public String fromSource;
    public String countryCode = "86";
    public String phoneNumber = "";
    public Button confirmButton;
    public EditText codeInput;
    public final AuthConfig authConfig = AuthConfig.getInstance(AppContext.get());

    private ProgressDialog loading;
    private long lastClick;
    private boolean viewAlive;

    public abstract void initViews(View root);

    public void onVisibilityChanged(boolean visible) {
    }

    public void applyButtonStyle() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewAlive = true;
        if (getActivity() != null) {
            fromSource = getActivity().getIntent().getStringExtra("srcReq");
        }
        initViews(view);
        applyButtonStyle();
    }

    @Override
    public void onDestroyView() {
        viewAlive = false;
        dismissLoading();
        super.onDestroyView();
    }

    public boolean isViewAlive() {
        return viewAlive && getActivity() != null;
    }

    public void setTitle(int title) {
        setTitle(getString(title));
    }

    public void showLoading(String message) {
        if (getActivity() == null) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** True for a tap within half a second of the last one. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }

    /** Sends the code to the phone unless one went out in the last minute. */
    public void checkSendSms(String phone) {
        if (getActivity() instanceof AuthActivity) {
            AuthActivity host = (AuthActivity) getActivity();
            if (System.currentTimeMillis() - host.getSendCodeTime(phone) >= 60000L) {
                host.sendCode(phone);
            }
        }
    }

    public void resendSms() {
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).sendCode(countryCode + phoneNumber);
        }
        if (this instanceof InputCodeFragment) {
            ((InputCodeFragment) this).startCountdown();
        }
    }

    public void hideKeyboard(EditText input) {
        if (input == null || getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}

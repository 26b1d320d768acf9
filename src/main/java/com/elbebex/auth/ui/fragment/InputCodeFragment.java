/*
 * Drives the second login step: it shows the phone number the code was sent to, runs a resend
 * countdown, can read the SMS code automatically, and submits the entered code as a protobuf login
 * request. Country code and phone number come from the fragment arguments in onActivityCreated,
 * and buildPhoneText and startCountdown both read them. Countdown ticks and auto-read codes both
 * go through timerHandler, so the input and the resend views are updated from one Handler. The
 * server reply comes back through loginCallback into handleLoginResult, which saves the user and
 * finishes the activity on success, or shows a toast and logs a failure event.
 */
package com.elbebex.auth.ui.fragment;

import activity.AuthActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appcore.AppCore;
import appcore.LoginNotifier;

import authconfig.AuthUrlConfig;

import authcore.AuthServer;
import authcore.AuthStats;

import com.google.protobuf.InvalidProtocolBufferException;
import com.elbebex.account.R;
import app.util.TaiChiUtil;

import executor.TaskExecutor;

import framework.ResultCallback;

import frameworkutil.UiUtils;

import java.util.Map;

import proto.VerifyCodeLoginRequest;
import proto.VerifyCodeLoginResponse;

import request.PbRequestTask;

import response.PbResponse;

import sms.SmsCodeReader;

import user.UserInfo;

public class InputCodeFragment extends AuthBaseFragment {

    public TextView phoneNumberView;
    public TextView retryView;
    public TextView resendView;
    public View dividerView;
    /**
     * Seconds left before resend is allowed; startCountdown sets it from the last send time, and
     * each what-1 tick lowers it by one.
     */
    public int countdown;
    /**
     * Created lazily by startSmsGuide, then stopped and cleared by releaseGuideHelper.
     */
    public SmsCodeReader guideHelper;
    /**
     * True while the current code was filled in by the SMS reader; it is reported with the
     * input-done and submit stats, and handleLoginResult resets it after each reply.
     */
    public boolean autoYzm = false;
    /**
     * Once the user taps resend, updateResendButton shows the help link even while 45 or more
     * seconds remain.
     */
    public boolean resendClicked = false;

    /**
     * Drops the reply when the view is gone or the activity is finishing, and swallows any
     * exception raised while handling it, so a reply that arrives after leaving the screen does
     * nothing.
     */
    public ResultCallback loginCallback = new ResultCallback() {
        @Override
        public void onResult(int retCode, String msg, Object object) {
            try {
                if (isViewAlive() && !getActivity().isFinishing()) {
                    handleLoginResult(retCode, msg, object);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Posts the code from the SMS reader to timerHandler as a what-2 message, so the input is
     * filled by the handler rather than inside the reader's callback; the result code is not used.
     */
    public ResultCallback resendCallback = new ResultCallback() {
        @Override
        public void onResult(int result, String cl, Object obj) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = cl;
            timerHandler.sendMessage(msg);
        }
    };

    /**
     * Last code that was auto-filled; a repeated delivery of the same code is ignored, so it is
     * not filled or submitted twice.
     */
    public String lastInput = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // mContext must be an AuthActivity, otherwise this cast throws.
        appId = ((AuthActivity) mContext).getAppId();
        return inflater.inflate(R.layout.layout_input_code_fragment, null);
    }

    @Override
    public void initViews(View root) {
        confirmButton = (Button) root.findViewById(R.id.wk_btn_login_verify);
        confirmButton.setOnClickListener(this);
        codeInput = (EditText) root.findViewById(R.id.step2_et_input_verify_code);
        codeInput.addTextChangedListener(this);
        phoneNumberView = (TextView) root.findViewById(R.id.step2_tv_phonenumber);
        retryView = (TextView) root.findViewById(R.id.auth_tv_verify_code_retry);
        resendView = (TextView) root.findViewById(R.id.tv_resend_sms);
        resendView.setOnClickListener(this);
        retryView.setOnClickListener(this);
        retryView.setTextColor(getResources().getColor(R.color.auth_sms_guide));
        retryView.setEnabled(true);
        resendView.setVisibility(View.VISIBLE);
        dividerView = root.findViewById(R.id.step2_dividerline);
        dividerView.setEnabled(false);
        // SMS reading starts only when the config type is 2 and the experiment value is B; the
        // default A leaves it off.
        if (authConfig.getType() == 2 && TaiChiUtil.getString("V1_LSOPEN_51600", "A").equals("B")) {
            startSmsGuide();
        }
    }

    @Override
    public void setTitle(int title) {
        // A non-empty configured step2_title replaces the title the caller passes; an empty or
        // missing value falls back to it.
        String value = authConfig.getString("step2_title");
        if (!TextUtils.isEmpty(value)) {
            super.setTitle(value);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        String value = authConfig.getString("step2_title");
        if (!TextUtils.isEmpty(value)) {
            super.setTitle(value);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Confirm is enabled for any non-empty input. The start event fires whenever the length
        // becomes 1, and the done event fires at exactly 6 characters, so deleting back to 1
        // character fires start again.
        if (s != null && s.length() > 0) {
            confirmButton.setEnabled(true);
            if (s.length() == 1) {
                AuthStats.onEvent(AuthStats.EVENT_INPUT_START, appId, fromSource);
            }
            if (s.length() == 6) {
                Map<String, String> map = AuthStats.buildParams("" + authConfig.getType(), null);
                map.put("autoYzm", "" + autoYzm);
                AuthStats.onEventWithParams(AuthStats.EVENT_INPUT_DONE, appId, fromSource, map);
            }
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Each time the page becomes visible it checks whether an SMS should be sent for this
        // number, then restarts the countdown from the stored send time.
        if (visible) {
            checkSendSms(countryCode + phoneNumber);
            startCountdown();
        }
    }

    @Override
    public void applyButtonStyle() {
        authConfig.applyStyle(confirmButton,"step2_button");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AuthStats.onEvent(AuthStats.EVENT_PAGE_SHOW, appId, fromSource);
        // Without arguments, countryCode and phoneNumber keep their previous values, and the phone
        // text and countdown below both use them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            countryCode = bundle.getString("country_code");
            phoneNumber = bundle.getString("phone_number");
        }

        phoneNumberView.setText(buildPhoneText());
        startCountdown();
    }

    public final String buildPhoneText() {
        StringBuilder text = new StringBuilder();
        text.append("+").append(countryCode).append(" ");
        // Only 11-digit numbers with country code 86 are split 3-4-4: 86 with 13812345678 gives
        // "+86 138-1234-5678". Any other number is shown as "+code" followed by the raw number.
        if ("86".equals(countryCode) && phoneNumber.length() == 11) {
            text.append(phoneNumber.substring(0, 3)).append("-").append(phoneNumber.subSequence(3, 7))
                    .append("-").append(phoneNumber.substring(7, 11));
        } else {
            text.append(phoneNumber);
        }
        return text.toString();
    }

    public final void submitVerifyCode() {
        VerifyCodeLoginRequest.Builder builder = VerifyCodeLoginRequest.newBuilder();
        // The setters are in a try, so a failing setter is only logged; the request is still built
        // and sent with whichever fields were set.
        try {
            builder.setCountryCode(countryCode);
            builder.setMobile(phoneNumber);
            builder.setVerifyCode(codeInput.getText().toString());
            if (fromSource != null) {
                // For app_sdk the sent source becomes app_sdk, an underscore and appId; any other
                // source is sent unchanged, and a null source is left unset.
                if ("app_sdk".equals(fromSource)) {
                    builder.setFromSource(fromSource + "_" + appId);
                } else {
                    builder.setFromSource(fromSource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] body = builder.build().toByteArray();
        // The request runs on TaskExecutor and replies through loginCallback; handleLoginResult
        // dismisses the loading dialog shown below.
        PbRequestTask task = new PbRequestTask(loginCallback, "00200418", body,
                AuthServer.getServerUrl());
        TaskExecutor.execute(task);
        Map<String, String> map = AuthStats.buildParams("" + authConfig.getType(), null);
        map.put("autoYzm", "" + autoYzm);
        AuthStats.onEventWithParams(AuthStats.EVENT_VERIFY_SUBMIT, appId, fromSource, map);
        showLoading(getString(
                R.string.auth_loading_code));
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before the click is dispatched by view id.
        if (isFastClick())
            return;
        if (view.getId() == R.id.auth_tv_verify_code_retry) {
            AuthStats.onEvent(AuthStats.EVENT_SMS_GUIDE_CLICK, appId, fromSource);
            openHelpPage();
        } else if (view.getId() == R.id.wk_btn_login_verify) {
            submitVerifyCode();
        } else if (view.getId() == R.id.tv_resend_sms) {
            // Setting this before resending keeps the help link visible in every later
            // updateResendButton call.
            resendClicked = true;
            AuthStats.onEvent(AuthStats.EVENT_RESEND_CLICK, appId, fromSource);
            resendSms();
        }
    }

    public final void openHelpPage() {
        String url = AuthUrlConfig.getInstance(AppCore.getAppContext()).getSmsHelpUrl();
        // The browser action is limited to this app's own package, so only an activity inside the
        // app can open the help URL.
        Intent wvIntent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
        wvIntent.setPackage(AppCore.getAppContext().getPackageName());
        UiUtils.safeStartActivity(AppCore.getAppContext(), wvIntent);
    }

    public final void startSmsGuide() {
        // An existing reader is reused, so repeated calls restart the same instance with
        // resendCallback.
        if (guideHelper == null) {
            guideHelper = new SmsCodeReader(getActivity(), appId, fromSource);
        }
        guideHelper.start(resendCallback);
    }

    public final void startCountdown() {
        try {
            long lastCode =
                    ((AuthActivity) getActivity()).getSendCodeTime(countryCode + phoneNumber);
            // elapsed stays negative until 60 seconds have passed since the last send: a send 15 s
            // ago gives 15000 - 60000 = -45000, so countdown becomes 45.
            long elapsed =
                    System.currentTimeMillis() - lastCode - 60000L;
            if (elapsed < 0) {
                // Capped at 60 seconds in case the stored send time lies in the future.
                countdown = (int) (Math.min(60000L, Math.abs(elapsed)) / 1000);
                updateResendButton(countdown);
                // Pending ticks are removed first, so showing the page again does not start a
                // second tick chain.
                timerHandler.removeMessages(1);
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // The cooldown is over, so resend is available at once.
                countdown = 0;
                updateResendButton(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releaseGuideHelper() {
        // The reader is cleared after stopping, so the next startSmsGuide builds a new one.
        if (guideHelper != null) {
            guideHelper.stop();
        }
        guideHelper = null;
    }

    /**
     * 刷新重触发按钮状态
     *
     * @param count countdown
     */
    public final void updateResendButton(int count) {
        // Unless resend was tapped, the help link stays hidden while 45 or more seconds remain,
        // which is the first 15 seconds of a full 60-second countdown.
        if (count >= 45 && !resendClicked) {
            retryView.setVisibility(View.GONE);
        } else {
            retryView.setVisibility(View.VISIBLE);
            retryView.setText(R.string.auth_sms_guide);
        }
        // At zero the resend view becomes clickable; otherwise it shows the seconds left and stays
        // disabled.
        if (count <= 0) {
            resendView.setEnabled(true);
            resendView.setText(R.string.auth_resend_sms);
        } else {
            resendView.setText(getString(R.string.auth_resend_time_down, count));
            resendView.setEnabled(false);
        }
    }

    // what 1: countdown tick, what 2: sms code read automatically
    public Handler timerHandler = new Handler(new Handler.Callback() {
        // Returns false after handling, so the message also reaches Handler's own handleMessage,
        // which this anonymous Handler does not override.
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // Each tick takes off one second, clamps at zero and schedules the next
                        // tick only while time remains, so the chain stops at 0.
                        countdown--;
                        if (countdown < 0) {
                            countdown = 0;
                        }
                        updateResendButton(countdown);
                        if (countdown > 0) {
                            timerHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                    case 2: {
                        final String code = (String) msg.obj;
                        // A new code sets autoYzm, fills the input with the cursor at the end,
                        // logs the auto-fill event and, if the config allows it, submits at once.
                        if (!lastInput.equals(code)) {
                            autoYzm = true;
                            lastInput = code;
                            codeInput.setText(lastInput);
                            codeInput.setSelection(codeInput.getText().length());
                            String key = AuthStats.EVENT_CODE_AUTO_FILL;
                            AuthStats.onEventWithParams(key, appId, fromSource,
                                    AuthStats.buildParams("" + authConfig.getType(), null));
                            if (authConfig.isAutoSubmit()) {
                                submitVerifyCode();
                            }
                        }
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    /**
     * Login succeeds only when retCode is 1, the response reports success with a non-empty body,
     * and the parsed retCd is "0". Every other path shows a toast and logs the failure event with
     * the same params.
     */
    public void handleLoginResult(int retCode, String msg, Object object) {
        dismissLoading();
        Map<String, String> map = AuthStats.buildParams("" + authConfig.getType(), null);
        map.put("autoYzm", "" + autoYzm);
        // autoYzm is captured into the params first and then reset, so the next attempt starts out
        // as manual input.
        autoYzm = false;
        if (1 == retCode && object != null) {
            PbResponse response = (PbResponse) object;
            byte[] data = response.getData();
            if (response.isSuccess() && data != null && data.length > 0) {
                VerifyCodeLoginResponse loginResp = null;
                String token = null;
                try {
                    loginResp = VerifyCodeLoginResponse.parseFrom(data);
                    // The server's retMsg becomes the toast text when login is refused; if parsing
                    // fails it stays null and the generic network error is shown.
                    token = loginResp.getRetMsg();
                    if ("0".equals(loginResp.getRetCd())) {
                        UserInfo info = new UserInfo();
                        info.token = loginResp.getToken();
                        info.uhid = loginResp.getUhid();
                        info.registe = loginResp.getRegister();
                        info.password = loginResp.getPassword();
                        info.nickName = loginResp.getNickName();
                        info.icon = loginResp.getIcon();
                        info.sex = loginResp.getSex();
                        // The stored phone comes from AppCore's server object, not from this
                        // screen's arguments.
                        info.phone = AppCore.getServer().getUserPhone();
                        AppCore.getServer().saveUserInfo(info);

                        // The keyboard is hidden before the activity is finished, so it does not
                        // stay open over the next screen.
                        getActivity().getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        hideKeyboard(codeInput);
                        LoginNotifier.onLoginSuccess(fromSource);

                        AuthStats.onEventWithParams(AuthStats.EVENT_LOGIN_SUCCESS, appId, fromSource, map);
                        ((AuthActivity) mContext).finishLogin();
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                UiUtils.showToast(
                        TextUtils.isEmpty(token) ?
                                getString(R.string.auth_network_err) : token);
            } else {
                UiUtils.showToast(
                        getString(R.string.auth_network_err));
            }
        } else {
            UiUtils.showToastRes(
                    R.string.auth_network_err);
        }
        AuthStats.onEventWithParams(AuthStats.EVENT_LOGIN_FAIL, appId, fromSource, map);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reader is stopped so it delivers no more codes, and pending countdown ticks are
        // dropped before the handler is cleared.
        releaseGuideHelper();
        timerHandler.removeMessages(1);
        timerHandler = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

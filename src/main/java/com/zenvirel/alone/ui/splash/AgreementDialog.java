/*
 * Shows a privacy-agreement dialog whose body contains tappable links to the user agreement and
 * the privacy policy. If the user declines, two follow-up retention screens appear in the same
 * Dialog. The single instance from getInstance holds the dialog, its four text views and the
 * listener, and each screen rewrites their text and click handlers in place. Agreeing on the first
 * screen clears the pending-agreement flag and calls the listener. Agreeing on either retention
 * screen rebuilds the first screen, and declining on the second retention screen finishes the
 * activity.
 */
package com.zenvirel.alone.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.webcamx666.clean.R;

import common.ActivityLauncher;

import settings.DynamicPrefs;

public class AgreementDialog {
    public TextView titleView;
    public TextView contentView;
    public TextView agreeButton;
    public TextView disagreeButton;
    public Dialog dialog;
    /**
     * Set by showAgreement and read by the retention screens to decide whether to rebuild the
     * agreement screen.
     */
    public OnAgreeListener listener;

    // 隐私政策的url
    private static final String PRIVACY_URL = "https://b.app.example/apps-static/clean/a/privacy/cn.html";
    // 用户条款的url
    private static final String USER_GREEMENT_URL = "https://b.app.example/apps-static/clean/a/agreement/cn.html";
    /**
     * Created on the first getInstance call and never cleared, so every caller shares the fields
     * of the most recently shown dialog.
     */
    public static AgreementDialog instance;
    /**
     * 获取单例的AgreementDialog
     */
    public static AgreementDialog getInstance() {
        if (instance == null) {
            synchronized (AgreementDialog.class) {
                instance = new AgreementDialog();
            }
        }
        return instance;
    }
    /**
     * 显示指定activity的隐私协议同意对话框
     */
    public void showAgreement(Activity activity,OnAgreeListener listener) {
        // A new Dialog and view tree are built on every call, replacing the fields, so returning
        // here from a retention screen restores the original text and button handlers.
        dialog = new Dialog(activity,R.style.agree_theme);
        View contentView = View.inflate(activity,R.layout.launcher_user_greement_dialog,null);
        this.titleView = contentView.findViewById(R.id.tv_agree_title);
        this.contentView = contentView.findViewById(R.id.tv_agree_content);
        this.agreeButton = contentView.findViewById(R.id.tv_cn_agree);
        this.disagreeButton = contentView.findViewById(R.id.tv_cn_dis_agree);
        this.listener = listener;
        this.contentView.setVisibility(View.VISIBLE);
        this.contentView.setText(activity.getString(R.string.agreement_cn_content));
        this.agreeButton.setText(activity.getString(R.string.checked_agree_btn));//agree
        this.disagreeButton.setText(activity.getString(R.string.checked_dis_agree_btn2));//disagree
        this.contentView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.contentView.setText(buildAgreementText(activity));
        // LinkMovementMethod makes the ClickableSpans react to taps; without it the links would be
        // drawn but do nothing.
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setContentView(contentView);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this handler clears the pending flag and calls onAgree; the retention
                // screens never do either.
                dialog.dismiss();
                DynamicPrefs.setAgreementPending(activity,false);
                if (AgreementDialog.this.listener!=null){
                    AgreementDialog.this.listener.onAgree();
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一次留存弹窗
                AgreementDialog.this.dialog.hide();
                AgreementDialog.this.showRetainDialog(activity);
            }
        });

        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // If dp2px turns 64dp into 192px, a 1080px-wide screen gives a dialog 888px wide.
        params.width = ActivityLauncher.getScreenWidth(activity)-ActivityLauncher.dp2px(activity, 64.0F);
        mWindow.setAttributes(params);
        // Neither back nor an outside tap closes the dialog, so the user must press one of the
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



    /**
     * Builds the body text with two clickable ranges, one for the user agreement and one for the
     * privacy policy.
     */
    public static SpannableString buildAgreementText(Context context) {
        String full = context.getString(R.string.agreement_cn_content);
        SpannableString ss = new SpannableString(full);

        int t1s = full.indexOf("《用");
        // Adding 2 extends the end index past the two-character closing marker, so the marker
        // itself is part of the link.
        int t1e = full.indexOf("议》") + 2;
        int t2s = full.indexOf("《隐");
        // Searching from t1e skips the first closing marker; if it starts at index 10, t1e is 12
        // and the privacy range ends at the next closing marker from 12 on.
        int t2e = full.indexOf("议》", t1e) + 2;
        full.indexOf("及《");
        full.indexOf("）》");

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openBrowser(context, USER_GREEMENT_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline and paints the link in the blue color resource.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.blue));
            }
        }, t1s, t1e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openBrowser(context, PRIVACY_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.blue));
            }
        }, t2s, t2e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static void openBrowser(Context context, String url) {
        // The custom action is limited to this app's own package, so only an activity in this app
        // can receive the URL; showoptionmenu=false travels as an extra.
        Intent intent = new Intent(
                "wifi.intent.action.simple.BROWSER",
                Uri.parse(url));
        intent.setPackage(context.getPackageName());
        Bundle extras = new Bundle();
        extras.putBoolean("showoptionmenu", false);
        intent.putExtras(extras);

        ActivityLauncher.start(context, intent);
    }

    // 显示弹出隐私协议对话框后进入App被退出的对话框
    public void showRetainDialog(Activity activity) {
        // Does nothing unless showAgreement ran before, because it reuses that dialog and its
        // views.
        if (dialog != null && contentView != null) {
            titleView.setText(activity.getString(R.string.cn_retain01_title));
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(activity.getString(R.string.retain01_cn_content));
            disagreeButton.setText(R.string.checked_dis_retain01);
            agreeButton.setText(R.string.checked_agree_retain01);
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses, then rebuilds the agreement screen; with a null listener the
                    // dialog simply closes and nothing else is shown.
                    AgreementDialog.this.dialog.dismiss();
                    if (AgreementDialog.this.listener != null) {
                        AgreementDialog.this.showAgreement(activity, AgreementDialog.this.listener);
                    }
                }
            });
            disagreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //第二次留存弹窗
                    AgreementDialog.this.dialog.hide();
                    AgreementDialog.this.showSecondRetainDialog(activity);
                }});
            dialog.show();
        }
    }


    // 显示弹出隐私协议对话框后进入App被退出的对话框
    public void showSecondRetainDialog(Activity activity) {
        if (dialog != null && contentView != null) {
            titleView.setText(activity.getString(R.string.cn_retain02_title));
            // The body text is hidden on this screen, leaving the title and the two buttons.
            contentView.setVisibility(View.GONE);
            disagreeButton.setText(R.string.checked_dis_retain02);
            agreeButton.setText(R.string.checked_agree_retain02);
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreementDialog.this.dialog.dismiss();
                    if (AgreementDialog.this.listener != null) {
                        AgreementDialog.this.showAgreement(activity, AgreementDialog.this.listener);
                    }
                }
            });
            disagreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Final refusal: closes the dialog and finishes the activity without calling
                    // the listener or changing the pending flag.
                    AgreementDialog.this.dialog.dismiss();
                    activity.finish();
                }});
            dialog.show();
        }
    }

     /**
      * Called once, when the user accepts on the agreement screen, after the pending flag has been
      * cleared.
      */
     public interface OnAgreeListener{
        void onAgree();
    }


}

/*
 * Shows a centered consent dialog whose body text links two policy documents, and whose two
 * buttons report agree or disagree to a PolicyListener before dismissing. initView fills the
 * layout, builds the linked text with buildAgreementText and wires the buttons, and onStart then
 * sizes the window. Tapping a linked title calls openUrl, which starts SimpleBrowserActivity
 * inside this app with the options menu turned off. The text builder and the launch helpers are
 * static and need only a Context.
 */
package com.melrara.browser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseDialog;
import com.melrara.browser.settings.SimpleBrowserActivity;

import launcher.ActivityLauncher;

public class PrivacyPolicyDialog extends BaseDialog {

    public TextView btnAgree;
    public TextView btnDisAgree;
    public TextView tvAgreeContent;

    /**
     * Optional; when it is null the buttons still dismiss the dialog, but nothing is told which
     * button was chosen.
     */
    public PolicyListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These base-dialog flags are assigned before super.onCreateView runs, so they are already
        // set when the base class builds the view.
        backKeyIntercepted = true;
        canceledOnTouchOutside = false;
        dismissOnStop = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Gravity is set before super.onStart, and the explicit layout runs after it, so this
        // width is the last one applied. On a 1080px-wide display the window becomes (int)(1080 *
        // 0.85) = 918px wide, with its height wrapping the content.
        gravity = Gravity.CENTER;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            window.setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void initView(View view) {
        btnAgree = view.findViewById(R.id.agree);
        btnDisAgree = view.findViewById(R.id.disagree);
        tvAgreeContent = view.findViewById(R.id.tv_agree_content);
        tvAgreeContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        tvAgreeContent.setText(buildAgreementText(getContext()));
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // would be coloured but not clickable.
        tvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // dismiss runs whether or not a listener is set.
                dismiss();
            }
        });

        btnDisAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

    }

    public interface PolicyListener {

        void onCancel();

        void onConfirm();

    }

    /**
     * Each title is found by its opening and closing markers, so both markers must occur in the
     * string resource. For example, a title that starts at index 10 and whose closing pair starts
     * at 20 gets the span range [10, 22).
     */
    public static SpannableString buildAgreementText(Context context) {
        String content = context.getString(R.string.agreement_cn_content);
        SpannableString spannableString = new SpannableString(content);
        // Locate the two bracketed document titles; +2 includes the closing bracket
        int startAgree = content.indexOf("《软");
        int endAgree = content.indexOf("议》") + 2;

        int startPrivacy = content.indexOf("《隐");
        int endPrivacy = content.indexOf("策》") + 2;

        // Each ClickableSpan draws without an underline in the paint's link colour and opens its
        // document URL through openUrl.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrl(context, "https://policy.example/agreement/agreement/cn.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ds.linkColor);
            }
        }, startAgree, endAgree, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrl(context, "https://policy.example/agreement/privacy/cn.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ds.linkColor);
            }
        }, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Fixed-colour spans cover the same two ranges and are added after the clickable ones.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0285F0")), startAgree, endAgree, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0285F0")), startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void openUrl(Context context, String url) {
        openInBrowser(context, url);
    }

    /**
     * The intent is explicit to SimpleBrowserActivity and limited to this app's package. It
     * carries the URL as its data and the extra showoptionmenu set to false.
     */
    public static void openInBrowser(Context mContext, String url) {
        Intent browserIntent = new Intent(mContext, SimpleBrowserActivity.class);
        Uri uri = Uri.parse(url);
        browserIntent.setData(uri);
        browserIntent.setPackage(mContext.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putBoolean("showoptionmenu", false);
        browserIntent.putExtras(bundle);
        ActivityLauncher.startActivity(mContext, browserIntent);
    }

}

/*
 * Collects feedback text and an optional contact, then sends them through FeedbackSubmitTask once
 * the trimmed text is at least 4 characters long. Every edit calls notifyStateChanged, which tells
 * the host through ConfirmStateListener whether that length is met. The host's confirm button then
 * calls submit. The submitting flag blocks repeat sends until the callback reports a failure; on
 * success (code 1) the hosting activity finishes.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.browser.util.KeyboardUtil;
import app.display.ActivityStateUtil;
import app.display.ResourceUtils;

import feedback.FeedbackSubmitTask;

import launcher.ActivityLauncher;

import callback.EventCallback;

public class FeedBackDetailFragment extends BaseFragment {

    public EditText contentEdit;
    public EditText contactEdit;
    public FeedbackActivity.ConfirmStateListener stateListener;
    /**
     * Set to true when a send starts, and reset only on a failed result, since success closes the
     * activity.
     */
    public boolean submitting;
    public TextView categoryView;

    /**
     * Returns early if the activity is no longer alive, so no toast or finish runs after the user
     * has left.
     */
    public EventCallback submitCallback = new EventCallback() {
        @Override
        public void onResult(int code, String msg, Object obj) {

            if (!ActivityStateUtil.isActivityAlive(getActivity())) {
                return;
            }
            if (code == 1) {
                ActivityLauncher.showToast(R.string.feedback_send_ok);
                getActivity().finish();
            } else {
                ActivityLauncher.showToast(R.string.feedback_send_failed);
                submitting = false;
            }
        }
    };

    public void setStateListener(FeedbackActivity.ConfirmStateListener listener) {
        stateListener = listener;
    }

    public void submit() {

        // Null checks cover calls made before initView binds contentEdit. Length counts after
        // trimming: "  ab  " becomes "ab" (2 characters) and is ignored, while "abcd" is sent.
        if (!submitting && contentEdit != null && contentEdit.getText() != null
                && contentEdit.getText().toString().trim().length() >= 4) {

            KeyboardUtil.hideKeyboard(contentEdit);
            String content = contentEdit.getText().toString().trim();
            // The content is trimmed, but the contact is sent exactly as typed.
            String contact = contactEdit.getText().toString();
            submitting = true;
            // The category title is joined to the text with ">"; a title "X" and content "Y" give
            // "X>Y". The third argument is always "1".
            new FeedbackSubmitTask(submitCallback).execute(
                    getTitle() + ">" + content, contact, "1");
        }
    }

    public final void notifyStateChanged() {
        if (stateListener != null) {
            // Uses the same rule as submit, a trimmed length of at least 4, so the button state
            // matches what submit will accept.
            stateListener.onConfirmEnabledChanged((contentEdit != null && contentEdit.getText() != null
                    && contentEdit.getText().toString().trim().length() >= 4));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtil.hideKeyboard(contentEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_detail;
    }

    @Override
    public void initView(View view) {
        categoryView = view.findViewById(R.id.tv_category);
        contentEdit = view.findViewById(R.id.feedback_content);
        contactEdit = view.findViewById(R.id.feedback_contact);

        // Shows the category title followed by ">" and the product_suggestion string.
        categoryView.setText(getTitle() + ">" + ResourceUtils.getString(R.string.product_suggestion));
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyStateChanged();
            }
        });
    }
}

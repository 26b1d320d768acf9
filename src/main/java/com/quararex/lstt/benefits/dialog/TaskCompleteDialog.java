/*
 * Shows a centered, full-width task-completion popup as a dialog and hands view wiring and data
 * display to TaskCompleteViewHelper. The constructor registers the dialog on the default EventBus
 * and dismiss unregisters it, so any AdMessage posted in between closes the popup. show first lets
 * the base class build the content through onCreate, then resizes the window and fills in the
 * response. AdStatusUtil's sign-task flag is set while data is shown and cleared when the dialog
 * is dismissed.
 */
package com.quararex.lstt.benefits.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import bluefay.app.BaseDialog;

import com.quararex.lstt.benefits.AdMessage;
import com.quararex.lstt.benefits.AdStatusUtil;
import com.quararex.lstt.benefits.IntegralUtils;
import com.quararex.lstt.benefits.R;
import com.quararex.lstt.benefits.model.TaskCompleteResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;

public class TaskCompleteDialog extends BaseDialog {
    private final Context mContext;
    private final TaskCompleteResponse mResponse;
    /**
     * Created in onCreate, so it stays null until the first show call builds the content.
     */
    public TaskCompleteViewHelper taskCompleteViewHelper;

    public TaskCompleteDialog(Context context, TaskCompleteResponse response) {
        super(context);
        EventBus.getDefault().register(this);
        this.mContext = context;
        this.mResponse = response;
    }

    public static void show(Context context, TaskCompleteResponse response) {
        new TaskCompleteDialog(context, response).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AdStatusUtil.setSignTaskDialogShowing(false);
        // Ends the EventBus subscription started in the constructor; after this, onRecvMsg is no
        // longer delivered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral_task_complete);
        // Tapping outside closes the dialog, and the dismiss listener below then clears the flag.
        setCanceledOnTouchOutside(true);
        taskCompleteViewHelper = new TaskCompleteViewHelper();
        taskCompleteViewHelper.initView(this, mContext, this.findViewById(R.id.root));
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AdStatusUtil.setSignTaskDialogShowing(false);
            }
        });
    }

    /**
     * Runs on the main thread for each AdMessage posted on the default bus while registered. The
     * dismiss call is guarded, so a failure is logged and the force-close event with argument 1 is
     * still recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvMsg(AdMessage message) {
        try {
            this.dismiss();
        } catch (Exception e) {
            Logger.error(e);
        }
        IntegralUtils.eventForceClose(1);
    }

    @Override
    public void show() {
        // super.show must come first: on the first call it runs onCreate, which builds
        // taskCompleteViewHelper, so the null check below passes and the window attributes apply
        // to a created window.
        super.show();
        if (this.getWindow() != null) {
            // A transparent background, full width, wrap-content height and zero decor padding let
            // the layout span the screen width, centered vertically.
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            this.getWindow().setAttributes(params);
        }
        // The flag is set only when there is a response to show; a null response leaves the layout
        // unpopulated.
        if (taskCompleteViewHelper != null && mResponse != null) {
            AdStatusUtil.setSignTaskDialogShowing(true);
            taskCompleteViewHelper.setUpData(mResponse);
        }
    }
}

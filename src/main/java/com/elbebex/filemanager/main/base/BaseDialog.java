/*
 * Base for dialog fragments whose look and behaviour are set through the public fields before
 * showing: gravity, outside-touch cancel, dimming, back-key interception and dismissal on stop.
 * onCreate registers the instance with the default EventBus and onDestroy unregisters it, so
 * subclasses can override onEvent to receive EventInfo on the main thread. onCreateView picks the
 * window animation from gravity, inflates the subclass layout, calls initViews and then
 * onAfterInflate, and adjusts the dialog. onStart then applies gravity, full width and dim to the
 * window. showIn attaches the fragment through a transaction that tolerates state loss.
 */
package com.elbebex.filemanager.main.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.tools.filemanager.R;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

public abstract class BaseDialog extends DialogFragment {

    //window偏移量
    public int gravity = Gravity.BOTTOM;
    //是否点击窗口之外的地方取消
    public boolean cancelableOnTouchOutside = true;
    //是否在activity.onStop的时候销毁dialog
    public boolean dismissOnStop = true;
    //背景明暗; 0 ~ 1
    public float dimAmount = 0.4f;
    //是否拦截back键
    public boolean interceptBackKey = false;

    /**
     * Layout resource that onCreateView inflates each time the view is created.
     */
    public abstract int getLayoutId();

    /**
     * Receives the freshly inflated root before onAfterInflate runs and before the key listener
     * and the dialog settings are applied.
     */
    public abstract void initViews(View rootView);

    /**
     * Hook run right after initViews; empty by default.
     */
    public void onAfterInflate() {};


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps a repeated register call from throwing.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only Gravity.CENTER gets the centered animation style; every other gravity, including
        // the default BOTTOM, uses the base style.
        if (gravity == Gravity.CENTER) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BaseCenterDialogStyle;
        } else {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BaseDialogStyle;
        }

        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        onAfterInflate();
        if (interceptBackKey) {
            // The listener returns true for back, so the dialog consumes the key and is not
            // cancelled by it; other keys return false and are handled as usual.
            getDialog().setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) ->
                    BaseDialog.this.isBackKey(dialog, keyCode, event));
        }
        // Any exception from these dialog settings is printed and swallowed, so the inflated view
        // is still returned.
        try {
            getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Resources res = getDialog().getContext().getResources();
            // The title divider is looked up by its framework name at runtime; if no such view is
            // found, the color step is skipped.
            int titleDividerId = res.getIdentifier("android:id/titleDivider",
                    null, null);
            Dialog dlg = getDialog();
            View divider = dlg.findViewById(titleDividerId);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInfo event) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts, so field values set before showing take effect here;
        // width is forced to MATCH_PARENT and the default window background is replaced with a
        // transparent one.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = dimAmount;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStop() {
        super.onStop();
        // With dismissOnStop false, the dialog stays up when the host stops.
        if (!dismissOnStop) {
            return;
        }
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    /**
     * Returns true only when the add was committed. A null context returns false, and a context
     * that is not a FragmentActivity makes the cast throw, which is logged and also returns false.
     */
    public boolean showIn(Context context, String str) {
        if (context != null) {
            try {
                FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.add(this, str);
                // commitAllowingStateLoss lets this run after the host has saved its state, but
                // the add is then not kept in that saved state.
                transaction.commitAllowingStateLoss();
                return true;
            } catch (Exception e) {
                Logger.d("context is not a FragmentActivity's child class");
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Static so it can serve as the key listener body; it ignores the action, so both the down and
     * the up events of back are consumed.
     */
    public static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

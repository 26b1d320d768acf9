/*
 * Base for bottom sheet and centered dialogs. Subclasses give a layout id and an initView hook,
 * and public fields set before showing tune placement, dimming, outside-touch cancel, BACK
 * handling and dismiss on stop. onCreate registers with the default EventBus and onDestroy
 * unregisters. onCreateView picks the window animation and wires the dialog, then onStart
 * stretches the window to full width at the chosen gravity over a transparent background.
 */
package com.melrara.browser.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util4.DebugLog;

/**
 * {@link BaseDialog} 基Dialog定义，默认底部，全屏宽度显示
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Read in onCreateView and onStart, so it must be set before the dialog is shown;
     * Gravity.CENTER selects the center animation style, and any other value selects the bottom
     * one.
     */
    public int gravity = Gravity.BOTTOM;
    public boolean canceledOnTouchOutside = true; //触摸dialog外取消
    public boolean dismissOnStop = true;
    public float dimAmount = 0.4f;
    /**
     * When true, the key listener set in onCreateView swallows BACK, so the dialog does not close
     * on it.
     */
    public boolean backKeyIntercepted = false; //BACK键拦截标识
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard matters because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (gravity == Gravity.CENTER) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BaseCenterDialogStyle;
        } else {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BaseDialogStyle;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        if (backKeyIntercepted) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
        }
        // Failures while adjusting the dialog are printed and swallowed, so the inflated view is
        // still returned.
        try {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Looks up the platform title divider by name and paints it transparent only when the
            // dialog actually has one.
            int alertTitleId = getDialog().getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = getDialog().findViewById(alertTitleId);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Empty main-thread subscriber for subclasses to override; it also gives EventBus a subscriber
     * method, so register in onCreate succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInfo event) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams dialogParams = window.getAttributes();
        dialogParams.gravity = gravity;
        // Width always matches the parent, while height keeps whatever the window had.
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.dimAmount = dimAmount;
        window.setAttributes(dialogParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStop() {
        super.onStop();
        // With dismissOnStop false, the dialog stays up across onStop.
        if (!dismissOnStop) {
            return;
        }
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    /**
     * Returning true for KEYCODE_BACK marks every BACK event, down and up, as handled; other keys
     * return false and keep default handling.
     */
    public static boolean isBackKey(DialogInterface dialog, int keyCode,
                                    KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public boolean showSafely(Context ctx, String tag) {
        if (ctx != null) {
            try {
                // A context that is not a FragmentActivity throws ClassCastException here, which
                // is caught and reported as false; a null context also returns false.
                FragmentManager fm = (((FragmentActivity) ctx).getSupportFragmentManager());
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                // Allowing state loss lets this run after the activity has saved its state, where
                // a plain commit would throw.
                ft.commitAllowingStateLoss();
                return true;
            } catch (Exception e) {
                DebugLog.log("context is not a FragmentActivity's child class");
                return false;
            }
        }
        return false;
    }
}

/*
 * Abstract DialogFragment base that subclasses fill by supplying a layout id and a bindViews()
 * step. onCreateView() picks a window animation from gravity, inflates the layout, calls
 * bindViews() then initViews(), and applies outside-touch, no-title and optional key handling.
 * onStart() then stretches the window to full width at the chosen gravity with the configured dim.
 * The public fields are read during these callbacks, so they take effect only if set before the
 * dialog is shown. showFragment() adds the dialog through the support fragment manager of a
 * FragmentActivity context.
 */
package com.melrara.jzplayer.dailog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.melrara.jzplayer.R;

import logging.DebugLog;

/**
 * 弹窗基类
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * onCreateView() only tells CENTER apart from every other value when choosing animations,
     * while onStart() applies the exact value to the window.
     */
    public int gravity = Gravity.BOTTOM;
    public boolean canceledOnTouchOutside = true;
    public boolean dismissOnStop = true;//Fragment停止时是否dismiss

    /**
     * Passed to the window in onStart(): 0 means no dimming and 1 means fully dark.
     */
    public float dimAmount = 0.4f;
    /**
     * When true, the key listener reports the back key as handled, so back does not reach the
     * dialog's default handling.
     */
    public boolean keyListenerEnabled = false;//是否处理back键监听

    public abstract int getLayoutId(); // 弹窗内容布局ID
    public abstract void bindViews(View rootView); // 初始化弹窗布局

    /**
     * 是否为返回键
     */
    public static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True only for KEYCODE_BACK. HOME and SEARCH return false explicitly, and every other
        // code falls through to the final comparison, which is also false. The dialog and event
        // arguments are not read.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://监听返回键
                return true;
            case KeyEvent.KEYCODE_HOME://监听home键
                return false;
            case KeyEvent.KEYCODE_SEARCH://监听搜索键
                return false;
            default:
                break;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // CENTER gets its own animation style, and every other gravity shares the default one.
        if (gravity == Gravity.CENTER) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.JzBaseCenterDialogStyle;
        } else {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.JzBaseDialogStyle;
        }

        View rootView = inflater.inflate(getLayoutId(), container, false);
        // bindViews() runs before initViews(), so subclass views are bound before the overridable
        // hook runs.
        bindViews(rootView);
        initViews();
        if (keyListenerEnabled) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
        }

        try {
            //隐藏弹窗的标题
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
            // requestWindowFeature throws if window content already exists. The surrounding try
            // keeps such a failure from stopping view creation.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            //隐藏系统原生的Dialog主题样式
            Context dialogContext = getDialog().getContext();
            // getIdentifier returns 0 when the name is not found, and the null check below covers
            // a lookup that finds no view.
            int alertDialogId = dialogContext.getResources().getIdentifier("android:id/titleDivider", null, null);
            View titleDivider = getDialog().findViewById(alertDialogId);
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    public void initViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so these window settings are reapplied after each stop and restart.
        // The transparent background leaves only the layout's own drawing visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = gravity;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.dimAmount = dimAmount;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onStop() {
        super.onStop();
        // With the default true, stopping the host closes the dialog. Setting it false keeps the
        // dialog across a stop.
        if (!dismissOnStop) return;
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    /**
     * 显示Fragment弹窗弹出异常时，该处统一兜底
     *
     * @param context 调用弹窗页面上下文对象
     * @param tag     页面标记
     * @return 是否弹出成功
     */
    public boolean showFragment(Context context, String tag) {

        // Returns false for a null context, and also when the cast or the transaction throws, as
        // with a context that is not a FragmentActivity. commitAllowingStateLoss lets the add go
        // through even after the host has saved its state.
        if (context != null) {

            try {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                return true;
            } catch (Exception e) {
                DebugLog.log("JZ_BaseDialog", "context is not a FragmentActivity's child class");
                return false;
            }

        }

        return false;
    }
}

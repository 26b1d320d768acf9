/*
 * Full-screen browser activity that adjusts the window for a display notch when a vendor utility
 * reports one, then hosts a SimpleBrowserFragment. The intent's data URI becomes the fragment's
 * url argument and the title extra seeds the title bar. As the fragment's TitleListener, the
 * activity then replaces that title with each page title the WebView reports.
 */
package com.garvotra.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import base.app.BaseFragmentActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import lib.browser.listener.TitleListener;
import lib.util.log.LogUtils;

public class SimpleBrowserActivity extends BaseFragmentActivity implements TitleListener {

    @Override
    public void onTitleReceived(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate, because a window feature
        // must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean hasNotch = false;
        try {
            ClassLoader cl = getClassLoader();
            // Looked up by reflection so the code still runs on devices without this class. Any
            // failure is caught and treated as no notch.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            hasNotch = (boolean) get.invoke(HwNotchSizeUtil);
            LogUtils.debug("HNotch isHuaWei9Notch ret " + hasNotch);

        } catch (Throwable e) {
            LogUtils.debug("HNotch isHuaWei9Notch e " + e.toString());
            hasNotch = false;
        }
        if (hasNotch) {
            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams attr = win.getAttributes();
                try {
                    // The layout extension class is also reached by reflection. If it or its
                    // method is missing, the error is only logged and the window keeps its plain
                    // full-screen setup.
                    Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
                    Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
                    Object layoutParamsExObj = con.newInstance(attr);
                    Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
                    method.invoke(layoutParamsExObj, 0x00010000);
                    getWindow().getDecorView().setSystemUiVisibility(0x00000404);
                    LogUtils.debug("HNotch setFullHuaWeiNotch success ");
                } catch (Throwable e) {
                    LogUtils.debug("HNotch setFullHuaWeiNotch e " + e.toString());
                }
            }
        }

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle params = new Bundle();

        if (intent.getData() != null) {
            String url = intent.getData().toString();
            params.putString("url", url);
        }
        String title = intent.getStringExtra("title");
        titleBar.setTitle(title);
        initContentView();
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            addFragment(SimpleBrowserFragment.class.getName(), params, false);
        }
    }

}

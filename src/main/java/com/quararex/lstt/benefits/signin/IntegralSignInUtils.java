/*
 * Static helpers for the sign-in screens: unit conversions, screen size, analytics, and navigation
 * to the login, sign-in and sign-in result screens. setSectionIndex stores a value shared across
 * calls, and eventV6Standard attaches it to every event it sends, so it should be set before those
 * events fire. The navigation helpers that need an activity do nothing for other context types and
 * log any exception.
 */
package com.quararex.lstt.benefits.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.quararex.lstt.benefits.BenefitFunType;
import com.quararex.lstt.benefits.dialog.RewardResultDialogActivity;

import org.json.JSONObject;

import utils.NetworkChecker;
import utils.ActivityLauncher;

import logging.Logger;

import core.Analytics;
import core.AppContextHolder;

public class IntegralSignInUtils {
    /**
     * Starts at 0 until setSectionIndex is called.
     */
    private static int sectionIndex;

    public static float dp2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 makes a later int cast round to nearest. For example, 15 dp at density 2.0
        // gives 30.5, which truncates to 30; at density 2.75 it gives 41.75, which truncates to
        // 41.
        return dpValue * scale + 0.5f;
    }

    public static void event(String event) {
        Analytics.onEvent(event);
    }

    public static void eventV6Standard(String event, String source) {
        JSONObject param = new JSONObject();
        try {
            param.put("section", sectionIndex);
            param.put("secName", "sign");
            param.put("tabBu", "integral");
            int isLogin = AppContextHolder.getInstance().isLogin() ? 1 : 0;
            param.put("login", isLogin);
            // source is included only when non-empty. A failing put is logged, and the event is
            // still sent with the fields added so far.
            if (!TextUtils.isEmpty(source)) {
                param.put("source", source);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Analytics.onEvent(event, param);
    }

    /**
     * Despite the name, returns the default display's full size: x holds the width and y the
     * height, in pixels.
     */
    public static Point getScreenWidth(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        d.getSize(point);
        return point;
    }

    public static void setSectionIndex(int index) {
        sectionIndex = index;
    }

    public static float sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses the same rounding as dp2px but with the scaled density, so the font size setting
        // applies; 12 sp at 1.5 gives 18.5.
        return spValue * fontScale + 0.5f;
    }

    public static void toLogin(Context context) {
        // Returns silently when there is no context or no network, so the caller gets no feedback
        // in those cases.
        if (null == context) {
            return;
        }
        if (!NetworkChecker.isNetworkConnected(context)) {
            return;
        }
        Intent intent = new Intent("wifi.intent.action.ADD_ACCOUNT_MAIN");
        // Restricting the implicit intent to the app's own package means only a handler inside
        // this app can receive it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("srcReq", "2");
        ActivityLauncher.startActivity(context, intent);
    }

    public static void toSignInActivity(Context context) {
        try {
            if (context instanceof Activity) {
                Intent intent = new Intent(context, SignInDialog.class);
                // With both flags, an existing SignInDialog in the task has the activities above
                // it removed and receives the new intent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityLauncher.startActivity(context, intent);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void toSignInResultActivity(Context context) {
        try {
            if (context instanceof Activity) {
                RewardResultDialogActivity.show(context, BenefitFunType.SIGN_IN);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}

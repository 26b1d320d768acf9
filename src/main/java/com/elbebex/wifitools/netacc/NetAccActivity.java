/*
 * Plays a timed, five-step acceleration animation for the connected Wi-Fi network, then shows a
 * result card with the network name, the app name and a percentage. onCreate reads the intent
 * extras and, only when Wi-Fi is connected, creates NetAccHandler and derives speedDelay from
 * NetAccConfig; startAccAnimation then sends the first message. Each handler message calls
 * switchLoading, which checks off one step, spins the next and schedules the following message,
 * until message 5 stops the Lottie animation and animateToResult brings in the result. The running
 * flag blocks leaving the screen while the steps play, and the full-screen ad controller follows
 * the activity lifecycle.
 */
package com.elbebex.wifitools.netacc;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.benefit.BenefitsCheckUtils;
import com.elbebex.ad.widget.AdContainerFrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Random;

import app.util.PackageIconLoader;

import network.NetworkUtils;

import logging.Logger;

import statusbar.StatusBarUtils;

import core.Analytics;

import app.fullscreenad.FullScreenAdController;
import app.fullscreenad.SceneTripleProvider;

import app.provider3.AccessPointProvider;
import app.provider3.ListenerHolder;

import app.system.WifiStateHelper;

import navigation.RequestHelper;

public class NetAccActivity extends Activity implements View.OnClickListener {
    public ConstraintLayout noWifiLayout;
    public Button goWifiButton;
    public View loadZero, loadOne, loadTwo, loadThree, loadFour;
    public LottieAnimationView animationView;
    public TextView wifiNameText;
    public ConstraintLayout startLayout;
    public View resultView;
    public WifiManager wifiManager;
    public WifiInfo wifiInfo;
    public String source = "";
    public String module = "";
    /**
     * Percentage to show on the result; any value of zero or below, including the default -1 when
     * the extra is absent, makes animateToResult show a random one instead.
     */
    public int magnifyValue = -1;
    public String ssid;
    /**
     * True from the first step message until message 5; while it is set, both the back key and the
     * back icon are ignored.
     */
    public boolean running = false;
    /**
     * Milliseconds between step messages, a quarter of the configured speed-up time; message 5 is
     * scheduled 400 ms sooner.
     */
    public long speedDelay;
    public NetAccHandler handler;
    public TextView accWifiText;
    public TextView accAppText;
    public TextView accPercentText;
    public Context context;
    /**
     * Gets resume, pause and destroy from the matching lifecycle callbacks, and is attached to the
     * ad container once the result is shown.
     */
    public final FullScreenAdController accessTracker = new FullScreenAdController(SceneTripleProvider.forScene("NET_ACCESS"));
    public AdContainerFrameLayout adContainer;
    public ConstraintLayout cardLayout;

    /**
     * Drives the step sequence; it holds the activity only through a weak reference, so a delayed
     * message that arrives after the activity is gone is dropped by the null check.
     */
    public static final class NetAccHandler extends Handler {
        public final WeakReference<NetAccActivity> activityRef;

        public NetAccHandler(NetAccActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NetAccActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            int what = msg.what;
            // Each case passes the step to spin, the step to mark done and the next message
            // number: 0 spins step zero; 1 checks zero and spins one; and so on until 4 checks
            // three and spins four.
            switch (what) {
                case 0:
                    activity.switchLoading(getLoadZero(activity), null, 1);
                    break;
                case 1:
                    activity.switchLoading(getLoadOne(activity), getLoadZero(activity), 2);
                    break;
                case 2:
                    activity.switchLoading(getLoadTwo(activity), getLoadOne(activity), 3);
                    break;
                case 3:
                    activity.switchLoading(getLoadThree(activity), getLoadTwo(activity), 4);
                    break;
                case 4:
                    activity.switchLoading(getLoadFour(activity), getLoadThree(activity), 5);
                    break;
                case 5:
                    // With no step to spin, switchView only checks off step four and schedules
                    // nothing, so the sequence ends here.
                    activity.switchLoading(null, getLoadFour(activity), 5);
                    if (getAnimationView(activity) != null) {
                        activity.running = false;
                        getAnimationView(activity).cancelAnimation();
                        activity.animateToResult();
                    }
                    BenefitsCheckUtils.check(activityRef.get(), BenefitsCheckUtils.Check.net_acc);
                    break;
            }
        }

    }

    /**
     * Always marks the finished step with the selected checkbox background.
     */
    public final void switchLoading(View last, View next, int what) {
        switchView(last, next, what, true);
    }

    /**
     * Here last is the step that starts spinning and next is the one marked done. With next null,
     * only the spinner starts and what is scheduled; with last null, only the check is applied and
     * nothing is scheduled; with both, what is scheduled after speedDelay. Nothing is scheduled
     * when no handler exists.
     */
    public final void switchView(View last, View next, int what, boolean target) {
        if (next == null) {
            showLoadingStep(last);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(what, speedDelay);
            }
        } else {
            if (last == null) {
                updateCheckbox(next, target);
            } else {
                updateCheckbox(next, target);
                showLoadingStep(last);
                if (handler != null) {
                    if (what == 5) {
                        // Example: the default speed-up time of 5 s gives speedDelay 1250 ms, so
                        // message 5 follows after 850 ms; a speedDelay under 400 gives a negative
                        // delay, which Handler treats as zero.
                        handler.sendEmptyMessageDelayed(what, speedDelay - 400);
                    } else {
                        handler.sendEmptyMessageDelayed(what, speedDelay);
                    }
                }
            }
        }

    }

    public final void updateCheckbox(View view, boolean target) {
        if (view == null) {
            return;
        }
        // Stops the rotation that showLoadingStep started before the background switches to the
        // checkbox image.
        view.clearAnimation();
        if (target) {
            view.setBackgroundResource(R.drawable.wifitools_clean_v2_checkbox_selected);
        } else {
            view.setBackgroundResource(R.drawable.wifitools_clean_v2_checkbox_normal);
        }
    }

    public final void showLoadingStep(View loadView) {
        if (loadView != null) {
            loadView.setVisibility(View.VISIBLE);
            // Loaded anew for each step, so every spinner gets its own animation instance.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.wifitools_clean_rotate);
            loadView.startAnimation(anim);
        }
    }

    public final void sendEvent(String id) {
        // Every event carries the source and module taken from the launching intent, or empty
        // strings when they were absent.
        HashMap<String, Object> extValue = new HashMap<>();
        extValue.put("source", source);
        extValue.put("module", module);
        Analytics.onExtEvent(id, extValue);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up views; the same feature flag that picks
        // it also picks the first step message in startAccAnimation.
        setContentView(getLayoutId());
        context = this;

        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.blue_bg_1971FF)).apply();
        bindViews();
        String s = getIntent().getStringExtra("source");
        String t = getIntent().getStringExtra("module");
        int magnifyValue = getIntent().getIntExtra("magnifyValue", -1);
        this.magnifyValue = magnifyValue;
        // Extras replace the empty defaults only when they are non-empty.
        if (!TextUtils.isEmpty(s)) {
            source = s;
        }
        if (!TextUtils.isEmpty(t)) {
            module = t;
        }
        sendEvent("wifitools_page_show");
        // Without Wi-Fi no handler is created, so running stays false, no steps run and only the
        // no-Wi-Fi layout is shown.
        if (NetworkUtils.isWifiConnected(this)) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = WifiStateHelper.fetchConnectionInfo(wifiManager);
            if (!WifiStateHelper.getSsid(wifiInfo).isEmpty()) {
                // Strips the quotation marks around the SSID, so a quoted Home becomes Home.
                ssid = WifiStateHelper.getSsid(wifiInfo).replaceAll("\"", "");
            } else {
                ssid = "<unknown ssid>";
            }
            handler = new NetAccHandler(this);
            // The speed-up time is in seconds. Example: the default 5 becomes 5000 ms and
            // speedDelay 1250 ms; with the feature on, messages 1 to 4 arrive at 1250, 2500, 3750
            // and 5000 ms, and message 5 arrives at 5850 ms.
            long i = NetAccConfig.getConfig().getSpeedUpTime() * 1000L;
            speedDelay = i / 4;
            Logger.log("zzzNetAcc the speed is " + (i / 1000L) + " -> " + speedDelay);
            showStartPage();
        } else {
            showNoWifi();
        }
    }

    public final void showNoWifi() {
        noWifiLayout.setVisibility(View.VISIBLE);
    }

    public final void showStartPage() {
        wifiNameText.setText(ssid);
        startLayout.setVisibility(View.VISIBLE);
        startAccAnimation();
    }

    public final void startAccAnimation() {
        if (handler != null) {
            running = true;
            // Sent at once. With the feature off, the sequence starts at message 1, which checks
            // step zero without ever spinning it; with it on, message 0 spins step zero first.
            handler.sendEmptyMessage(!AccessPointProvider.isFeatureEnabled() ? 1 : 0);
        }
        final LottieAnimationView animationView = this.animationView;
        animationView.setAnimation("netacc.json");
        animationView.playAnimation();
        // Registered after playAnimation; it removes itself when cancelled, which message 5
        // triggers through cancelAnimation.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                getAnimationView(NetAccActivity.this).removeAnimatorListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        Animation cardAnim = AnimationUtils.loadAnimation(context, R.anim.wifitools_acc_translate_bottom_in);
        cardLayout.startAnimation(cardAnim);
    }

    @Override
    public void onBackPressed() {
        // Ignored while steps are playing; the return event is sent only when the screen actually
        // closes.
        if (!running) {
            super.onBackPressed();
            sendEvent("wifitools_page2_return");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        accessTracker.destroy();
    }

    @Override
    public void onPause() {
        // The controller is paused before the activity and resumed after it in onResume.
        accessTracker.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        accessTracker.resume(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (!running) {
                sendEvent("wifitools_page2_return");
                finish();
            }
        } else if (v.getId() == R.id.btn_go_wifi) {
            // The button on the no-Wi-Fi layout opens the Wi-Fi page through RequestHelper.
            RequestHelper.openWifiPage(this, null, 0);
        }
    }

    public final void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        noWifiLayout = findViewById(R.id.cl_no_wifi);
        goWifiButton = findViewById(R.id.btn_go_wifi);
        goWifiButton.setOnClickListener(this);
        animationView = findViewById(R.id.netacc);
        startLayout = findViewById(R.id.cl_start);
        resultView = findViewById(R.id.cl_result);
        wifiNameText = findViewById(R.id.tv_wifi_name);
        loadZero = findViewById(R.id.load_zero);
        loadOne = findViewById(R.id.load_one);
        loadTwo = findViewById(R.id.load_two);
        loadThree = findViewById(R.id.load_three);
        loadFour = findViewById(R.id.load_four);
        accWifiText = findViewById(R.id.tv_acc_wifi);
        accAppText = findViewById(R.id.tv_acc_app);
        accPercentText = findViewById(R.id.tv_acc_percent);
        adContainer = findViewById(R.id.adBottomContainer);
        cardLayout = findViewById(R.id.cl_card);
    }

    /**
     * 展示加速完毕页面
     */
    public final void animateToResult() {
        // context is set in onCreate; if it is absent nothing happens and the start page stays.
        Context context = this.context;
        if (context == null) {
            return;
        }
        Animation cardAnim = AnimationUtils.loadAnimation(context, R.anim.wifitools_acc_translate_bottom_out);
        cardLayout.startAnimation(cardAnim);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.wifitools_acc_translate_bottom_out2);
        animationView.setAnimation(anim);
        // Only the card animation gets this listener, so the result appears when the card's
        // slide-out ends.
        Animation.AnimationListener l = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getStartLayout(NetAccActivity.this).setVisibility(View.GONE);
                getResultView(NetAccActivity.this).setVisibility(View.VISIBLE);
                getAccessTracker(NetAccActivity.this).attachContainer(getAdContainer(NetAccActivity.this));
                getAccWifiText(NetAccActivity.this).setText(getSsid(NetAccActivity.this));
                getAccAppText(NetAccActivity.this).setText(getString(R.string.netacc_app, PackageIconLoader.getAppName(getContext(NetAccActivity.this))));
                if (getMagnifyValue(NetAccActivity.this) <= 0) {
                    // nextInt(36) yields 0 to 35, so the random percentage ranges from 10 to 45.
                    int magnify = new Random().nextInt(36) + 10;
                    getAccPercentText(NetAccActivity.this).setText(String.valueOf(magnify));
                } else {
                    getAccPercentText(NetAccActivity.this).setText(String.valueOf(getMagnifyValue(NetAccActivity.this)));
                }
                NetAccActivity.reportEvent(NetAccActivity.this, "wifitools_page2_show");
                ListenerHolder.dispatch();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        cardAnim.setAnimationListener(l);
    }

    public final int getLayoutId() {
        // Uses the same flag as the first step message: when it is on, the v3 layout is used.
        if (AccessPointProvider.isFeatureEnabled()) {
            return R.layout.activity_netacc_v3;
        }
        return R.layout.activity_netacc;
    }

    /**
     * Static accessors through which the handler and the anonymous listeners read the activity's
     * fields.
     */
    public static ConstraintLayout getStartLayout(NetAccActivity base) {
        return base.startLayout;
    }

    public static View getLoadZero(NetAccActivity base) {
        return base.loadZero;
    }

    public static View getLoadOne(NetAccActivity base) {
        return base.loadOne;
    }

    public static View getLoadTwo(NetAccActivity base) {
        return base.loadTwo;
    }

    public static View getLoadThree(NetAccActivity base) {
        return base.loadThree;
    }

    public static View getLoadFour(NetAccActivity base) {
        return base.loadFour;
    }

    public static LottieAnimationView getAnimationView(NetAccActivity base) {
        return base.animationView;
    }

    public static View getResultView(NetAccActivity base) {
        return base.resultView;
    }

    public static AdContainerFrameLayout getAdContainer(NetAccActivity base) {
        return base.adContainer;
    }

    public static FullScreenAdController getAccessTracker(NetAccActivity base) {
        return base.accessTracker;
    }

    public static String getSsid(NetAccActivity base) {
        return base.ssid;
    }

    public static TextView getAccWifiText(NetAccActivity base) {
        return base.accWifiText;
    }

    public static android.content.Context getContext(NetAccActivity base) {
        return base.context;
    }

    public static TextView getAccAppText(NetAccActivity base) {
        return base.accAppText;
    }

    public static int getMagnifyValue(NetAccActivity base) {
        return base.magnifyValue;
    }

    public static TextView getAccPercentText(NetAccActivity base) {
        return base.accPercentText;
    }

    /**
     * Lets the result listener send an analytics event through sendEvent.
     */
    public static void reportEvent(NetAccActivity base, String str) {
        base.sendEvent(str);
    }

}

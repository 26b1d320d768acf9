/*
 * Drives a network speed-test screen. startTest checks connectivity, resets the readings and
 * loading indicators, and starts a SpeedTestTask. The task's messages come back through a
 * WeakSpeedHandler into handleResult: what 0 carries a running sample (speed in arg1, delay in
 * arg2), and what 1 carries the final speed and ends the run. After the final result, either a
 * countdown on timerHandler opens the network check screen or the button becomes a restart. The
 * static running flag and the cancelled field, both set by stopTest and cleared by startTest,
 * decide whether results and countdown ticks are acted on.
 */
package com.elbebex.wifitools.speedtest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elbebex.tools.speedtest.R;
import com.elbebex.wifitools.view.AnimTextView;
import com.elbebex.wifitools.view.LoadingView;
import com.elbebex.wifitools.view.SpeedTestPoint;

import java.lang.ref.WeakReference;

import speed.SpeedFormatter;
import speed.SpeedTestTask;
import request.RequestHelper;
import launcher.ActivityLauncher;

import core.FeatureGate;
import core.Analytics;

import app.config3.ToolConfig;
import toast.ToastUtils;
import stats.StatisticsManager;

public class SpeedTestPanel {

    public Context context;
    public TextView speedText;
    public TextView unitText;
    public TextView delayText;
    public TextView maxText;
    public TextView minText;
    public TextView testButton;
    public TextView gotoFeedsText;
    public AnimTextView pingText;
    public SpeedTestPoint speedPoint;
    public LoadingView delayLoading;
    public LoadingView maxLoading;
    public LoadingView minLoading;
    public SpeedProgressBar progressBar;

    /**
     * True from startTest until the first sample with a nonzero delay, or the finish message,
     * switches the UI out of the delay phase; it guards that switch so it happens once per run.
     */
    public boolean delayPending;
    public int maxSpeed;
    /**
     * Smallest positive speed of the run; 0 means no positive sample has arrived yet, which is why
     * case 0 treats 0 as unset.
     */
    public int minSpeed;
    public SpeedTestListener listener;

    /**
     * Static, so one value is shared by every panel: stopTest sets it true, which makes every
     * WeakSpeedHandler drop results until startTest sets it false again.
     */
    public static boolean running = false;
    /**
     * Set by stopTest and by the go-to-feeds click; while true, countdown ticks on timerHandler do
     * nothing.
     */
    public boolean cancelled;

    /**
     * Runs the countdown after a finished test. Message 1000 carries the remaining seconds in
     * arg1; each tick shows that number and reposts itself one second later with arg1 minus one,
     * and arg1 of 0 opens the network check. Example with 3: the texts 3, 2 and 1 appear one
     * second apart, then startNetworkCheck runs.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (!cancelled) {
                if (what == 1000) {
                    int num = msg.arg1;
                    if (num > 0) {
                        updateCountdownText(num);
                        Message ms = Message.obtain(timerHandler, 1000, --num, 0);
                        timerHandler.sendMessageDelayed(ms, 1000);
                    } else {
                        startNetworkCheck();
                        Analytics.onEvent("netchk_auto");
                    }
                }
            }
        }
    };

    /**
     * Holds the panel only weakly so a running task does not keep it alive; messages are dropped
     * once the panel is gone or while running is true.
     */
    public static class WeakSpeedHandler extends Handler {

        public WeakReference<SpeedTestPanel> ref;

        public WeakSpeedHandler(SpeedTestPanel panel) {
            ref = new WeakReference<>(panel);
        }

        @Override
        public void handleMessage(Message msg) {
            if (ref.get() != null) {
                if (!isRunning()) {
                    SpeedTestPanel.dispatchMessage(ref.get(), msg);
                }
            }
        }
    }

    public SpeedTestPanel(Context context, SpeedProgressBar progressBar, SpeedTestPoint speedPoint, View view) {
        this.context = context;
        this.progressBar = progressBar;

        speedText = view.findViewById(R.id.tv_network_speed);
        unitText = view.findViewById(R.id.unit);
        this.speedPoint = speedPoint;
        delayText = view.findViewById(R.id.delay_text);
        maxText = view.findViewById(R.id.max_text);
        minText = view.findViewById(R.id.min_text);
        delayLoading = view.findViewById(R.id.delay_loading);
        maxLoading = view.findViewById(R.id.max_loading);
        minLoading = view.findViewById(R.id.min_loading);
        testButton = view.findViewById(R.id.tv_network_test_btn);
        gotoFeedsText = view.findViewById(R.id.tv_goto_feeds);
        pingText = view.findViewById(R.id.ping);
    }

    public static boolean isRunning() {
        return running;
    }

    public static void dispatchMessage(SpeedTestPanel panel, Message msg) {
        panel.handleResult(msg);
    }

    public final void startNetworkCheck() {
        RequestHelper.open(ActivityLauncher.create(context), null, 0);
    }

    public final void handleResult(Message msg) {
        int what = msg.what;
        switch (what) {
            // Progress sample. A nonzero arg2 is the measured delay.
            case 0:
                int speed = msg.arg1;
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                }
                // Zero samples never become the minimum. Example: samples 0, 800, 500 leave
                // minSpeed at 0, then 800, then 500.
                if (speed > 0 && (speed < minSpeed || minSpeed == 0)) {
                    minSpeed = speed;
                }

                // The first nonzero delay while delayPending moves the UI from the delay phase to
                // the speed phase: the delay is shown, the max/min spinners start and the readout
                // is zeroed.
                if (msg.arg2 != 0) {
                    if (delayPending) {
                        delayPending = false;
                        delayLoading.stopLoading();
                        maxLoading.startLoading();
                        minLoading.startLoading();

                        delayText.setVisibility(View.VISIBLE);
                        delayText.setText(String.format(context.getString(R.string.speed_delay_text), msg.arg2));
                        speedPoint.setVisibility(View.VISIBLE);
                        testButton.setText(context.getString(R.string.speed_test_testing));
                        pingText.stopAnim(false);
                        speedText.setText("0");
                        unitText.setText("k/s");
                    }
                }
                progressBar.updateSpeed(speed, speedPoint, false);
                break;
            // Final result. The listener is called without a null check, so setListener must run
            // before any test finishes.
            case 1:
                speed = msg.arg1;
                // Finish
                listener.onRunningChanged(false);
                // At or below 3072 an error toast is shown, but the results below are still filled
                // in.
                if (speed <= 3072) {
                    pingText.stopAnim(false);
                    ToastUtils.fromRes(context, R.string.speed_test_error,
                            Toast.LENGTH_SHORT).show();
                }
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                }
                // Unlike case 0 there is no zero guard, so while minSpeed is still 0 the final
                // speed cannot lower it.
                if (speed < minSpeed) {
                    minSpeed = speed;
                }
                // When the final speed equals an extreme, the gauge shows the midpoint instead.
                // Example: max 5000, min 2000, final 5000 gives (5000 + 2000) / 2 = 3500.
                if (speed == maxSpeed || speed == minSpeed) {
                    speed = (maxSpeed + minSpeed) / 2;
                }
                maxText.setVisibility(View.VISIBLE);
                minText.setVisibility(View.VISIBLE);
                maxLoading.stopLoading();
                minLoading.stopLoading();
                // Covers a run that finished without ever reporting a nonzero delay.
                if (delayPending) {
                    delayPending = false;
                    delayLoading.stopLoading();
                    delayLoading.setVisibility(View.VISIBLE);
                }
                // The stored speeds are divided by 1024 and truncated before formatting; for
                // example, 5000 becomes 4.
                maxText.setText(SpeedFormatter.format((int) (maxSpeed / 1024.0f), context));
                minText.setText(SpeedFormatter.format((int) (minSpeed / 1024.0f), context));
                // With the gate on, the test button is replaced by the go-to-feeds text.
                // ToolConfig can change the countdown length or turn the countdown off; without a
                // config the countdown is 3 and on.
                if (FeatureGate.isEnabled()) {
                    int time = 3;
                    boolean enabled = true;
                    ToolConfig toolConfig = ToolConfig.get(context);
                    if (toolConfig != null) {
                        time = toolConfig.getCountdown();
                        enabled = toolConfig.isCountdownEnabled();
                    }
                    if (!enabled) {
                        gotoFeedsText.setText(context.getString(R.string.camera_scanner_btn_goto_feeds));
                    } else {
                        // Sent with no delay, so the first number appears at once.
                        Message ms = Message.obtain(timerHandler, 1000, time, 0);
                        timerHandler.sendMessage(ms);
                    }
                    testButton.setVisibility(View.GONE);
                    gotoFeedsText.setVisibility(View.VISIBLE);
                    gotoFeedsText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the pending ticks and setting cancelled keeps the countdown
                            // from opening the check a second time after this click.
                            timerHandler.removeMessages(1000);
                            startNetworkCheck();
                            Analytics.onEvent("netchk_cli");
                            cancelled = true;
                        }
                    });
                    Analytics.onEvent("netchk_button");
                } else {
                    testButton.setText(context.getString(R.string.speed_test_restart));
                    testButton.setBackgroundResource(R.drawable.speed_test_btn_selector);
                    testButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startTest();
                        }
                    });
                }
                progressBar.updateSpeed(speed, speedPoint, true);
                StatisticsManager.getInstance().onEvent("spdpage", String.valueOf(speed));
                break;
        }
    }

    public final void updateCountdownText(int i) {
        gotoFeedsText.setText(context.getString(R.string.speed_test_goto_feeds, "" + i));
    }

    public void setListener(SpeedTestListener listener) {
        this.listener = listener;
    }

    /**
     * Returns early with a toast when there is no active network or the active network is mobile.
     * Otherwise it clears both flags so that results and ticks are handled again, resets the
     * extremes to 0, and puts the UI into the delay phase before starting the task.
     */
    public void startTest() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            ToastUtils.fromRes(context, R.string.speed_test_nowifi, Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                ToastUtils.fromText(context, context.getString(R.string.speed_mobile_warning), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        running = false;
        cancelled = false;
        minSpeed = 0;
        maxSpeed = 0;
        maxText.setVisibility(View.GONE);
        minText.setVisibility(View.GONE);
        delayText.setVisibility(View.GONE);
        delayPending = true;
        delayLoading.startLoading();
        maxLoading.setVisibility(View.VISIBLE);
        minLoading.setVisibility(View.VISIBLE);
        speedPoint.setVisibility(View.GONE);
        testButton.setText(context.getString(R.string.speed_test_delay));
        testButton.setTextColor(context.getResources().getColor(R.color.exam_gray));
        testButton.setBackgroundResource(android.R.color.transparent);
        // With no click listener, the button cannot start a second test while this one runs.
        testButton.setOnClickListener(null);
        pingText.startAnim();
        progressBar.bindTextViews(speedText, unitText);
        SpeedTestTask task = new SpeedTestTask(new WeakSpeedHandler(this));
        task.start();

        Analytics.onEvent("netchk_start");
    }

    /**
     * Setting running makes later task messages be ignored, and any pending countdown tick is
     * removed.
     */
    public void stopTest() {
        running = true;
        cancelled = true;
        timerHandler.removeMessages(1000);
    }

    public static interface SpeedTestListener {
        void onRunningChanged(boolean running);
    }
}

/*
 * Result screen shown after a clean or speed-up run. Based on the "from" extra, it records the
 * finished task in settings, scores and events. It then builds a non-scrolling card list from
 * string keys in a fixed order: clean and access cards for undone tasks, then ad items, then the
 * benefit card, then a lock banner pushed to the front. That list goes to ResultCardAdapter. In
 * parallel, a chain of ResultHandler messages spins each loading view, marks the previous one
 * checked and posts the next step 50 ms later, while a ValueAnimator counts the score up.
 */
package com.elbebex.tools.clean.main;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.benefit.BenefitsCheckUtils;
import com.elbebex.tools.clean.alone.R;
import com.elbebex.tools.facade.lock.JalriVioScene;
import com.ralvetix.config.CleanGarbageConfig;
import com.ralvetix.config.CleanHomeConfig;

import lorrilin.CleanScore;
import lorrilin.CleanSettings;

import appinfo.VersionUtils;

import garbage.GarbageCleanManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import common.PrefStore;

import logging.Logger;

import resultcard.ResultCardAdapter;

import score.ScoreManager;

import statusbar.StatusBarUtils;

import lockservice.RecentLockService;

public class ResultActivity extends AppCompatActivity {

    /**
     * Holds the activity weakly so delayed step messages do not keep a closed screen reachable;
     * once the activity is collected, a pending step does nothing.
     */
    public static final class ResultHandler extends Handler {
        public final WeakReference<ResultActivity> activityRef;

        public ResultHandler(ResultActivity act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ResultActivity act = activityRef.get();
            if (act == null) return;

            // Each step spins the next loading view, checks the previous one and schedules the following step.
            switch (msg.what) {
                case 0:
                    // Step 0 has no previous view, so it only starts the first spinner and posts
                    // step 1.
                    showLoadStep(act, act.loadVirusCheckView, null, 1);
                    break;
                case 1:
                    showLoadStep(act, act.loadAppCheckView, act.loadVirusCheckView, 2);
                    break;
                case 2:
                    showLoadStep(act, act.loadRubbishCleanView, act.loadAppCheckView, 3);
                    break;
                case 3:
                    showLoadStep(act, act.loadClearFileView, act.loadRubbishCleanView, 4);
                    break;
                case 4:
                    showLoadStep(act, act.loadStatusCheckView, act.loadClearFileView, 5);
                    break;
                case 5:
                    showLoadStep(act, act.loadReleaseSpaceView, act.loadStatusCheckView, 6);
                    break;
                case 6:
                    // The chain goes from step 6 straight to step 9, which spins the protection
                    // view and ticks the clean-system view.
                    showLoadStep(act, act.loadCleanSystemView, act.loadReleaseSpaceView, 9);
                    break;
                case 7:
                    showLoadStep(act, act.loadTemperatureView, act.loadCleanSystemView, 9);
                    break;
                case 8:
                    // Final step: with no load view, showStepWithDelay only ticks the protection
                    // view and posts nothing more, which ends the chain.
                    showLoadStep(act, null, act.loadProtectionView, 8);
                    break;
                case 9:
                    showLoadStep(act, act.loadProtectionView, act.loadCleanSystemView, 8);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Koin resolves the service on the first getValue call, which happens only in
     * resolveJalriVioScene.
     */
    public final Lazy<RecentLockService> jalriVioProvider = org.koin.java.KoinJavaComponent.inject(RecentLockService.class);

    /**
     * Each load view is a spinner while its step runs, then becomes its checkbox when the next
     * step passes it as preCheckbox.
     */
    public View loadVirusCheckView;
    public View loadAppCheckView;
    public View loadRubbishCleanView;
    public View loadClearFileView;
    public View loadStatusCheckView;
    public View loadReleaseSpaceView;
    public View loadCleanSystemView;
    public View loadTemperatureView;
    public View loadProtectionView;
    public TextView scoreText;

    /**
     * Created in onCreate before initViews, since initViews posts step 0 through it.
     */
    public ResultHandler handler;
    /**
     * Both are set only for a clean result in handleSourceResult; totalSize is in bytes and is
     * divided into megabytes there.
     */
    public boolean hasCleanProgress = false;
    public long totalSize = 0;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Marks the adapter as past its first load and defers notifyDataSetChanged to a posted
     * runnable; initViews uses this when an ad finishes loading. Does nothing before an adapter is
     * set, and any set adapter must be a ResultCardAdapter or the cast fails.
     */
    public static void notifyAdapterLater(final RecyclerView rv) {
        if (rv.getAdapter() == null) {
            return;
        }
        final ResultCardAdapter cardAdapter = (ResultCardAdapter) rv.getAdapter();
        cardAdapter.firstLoad = false;
        rv.post(new Runnable() {
            @Override
            public void run() {
                notifyAdapter(cardAdapter);
            }
        });
    }

    private void updateScoreText(ValueAnimator va) {
        // The animator is built with ofInt, so the animated value is an Integer.
        int v = (int) va.getAnimatedValue();
        scoreText.setText(v + "");
    }

    public static void notifyAdapter(ResultCardAdapter cardAdapter) {
        cardAdapter.notifyDataSetChanged();
    }

    public static void showLoadStep(ResultActivity activity,
                                    View load, View preCheckbox, int nextStep) {
        activity.showStep(load, preCheckbox, nextStep);
    }

    /**
     * A null view is ignored; otherwise the view is made visible and the rotate animation restarts
     * on each call.
     */
    public final void showLoadingView(View loadingView) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation(AnimationUtils.loadAnimation(this, com.elbebex.tools.clean.R.anim.wifitools_clean_rotate));
        }
    }

    public final void showStep(View loadView, View preCheckbox, int nextStep) {
        showStepWithDelay(loadView, preCheckbox, nextStep, true);
    }

    /**
     * Three cases. With no previous view, it starts the spinner and schedules nextStep. With no
     * load view, it only ticks the previous view and schedules nothing, which ends the chain.
     * Otherwise it ticks, spins and schedules. Example: step 1 ticks loadVirusCheckView, spins
     * loadAppCheckView and posts step 2 after 50 ms.
     */
    public final void showStepWithDelay(View loadView, View preCheckbox, int nextStep, boolean selected) {
        if (preCheckbox == null) {
            showLoadingView(loadView);
            if (handler != null)
                handler.sendEmptyMessageDelayed(nextStep, 50);
            return;
        } else if (loadView == null) {
            setCheckboxBackground(preCheckbox, selected);
            return;
        }
        setCheckboxBackground(preCheckbox, selected);
        showLoadingView(loadView);
        if (handler != null)
            handler.sendEmptyMessageDelayed(nextStep, 50);
    }

    /**
     * The dialog appears only when the feature and the silent scan switch are both on and the
     * back_scan_show preference is still false; that preference is not written here.
     */
    public final void showBackScanDialog() {
        if (!CleanScore.isFeatureEnabled()) return;
        if (!CleanGarbageConfig.getInstance().isSilentScanSwitch()) {
            return;
        }
        if (!PrefStore.getBoolean("back_scan_show", false)) {
            new backscan.BackScanDialog(this).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        StatusBarUtils.of(this).apply();
        // Must exist before initViews runs, because initViews posts the first step through it.
        handler = new ResultHandler(this);

        String from = getIntent().getStringExtra("from");
        // Runs before initViews so that ScoreManager updates made here, such as markAccessDone,
        // are already in place when the card list checks isCleanDone and isAccessDone.
        handleSourceResult(from);

        initViews(from);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ads.AdFeedManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter stays null until initViews sets it.
        if (adapter != null) {
            adapter.onResume();
        }
    }

    public ResultCardAdapter adapter;

    /**
     * The big image position counts from 1. Example with [clean, access]: position 1 inserts at
     * index 0, position 3 gives 2 >= size and appends, and zero or negative positions insert at
     * index 0. The banner, when enabled, is appended after everything present at the time of this
     * call.
     */
    public final void addAdFeedItems(List<String> items) {
        if (ads.AdFeedManager.getInstance().isBigImgEnabled()) {
            int pos = ads.AdFeedManager.getInstance().getBigImgPosition();

            if (pos - 1 >= items.size()) {
                items.add("ad_feed_big_img");
            } else {
                items.add(pos > 0 ? pos - 1 : 0, "ad_feed_big_img");
            }
        }

        if (ads.AdFeedManager.getInstance().isBannerEnabled()) {
            items.add("ad_feed_banner");
        }
    }

    /**
     * Puts the benefit card just after the first clean or access card, or at the front when
     * neither is present. Example: [access, ad_feed_banner] becomes [access,
     * benefit_withdrawal100, ad_feed_banner].
     */
    public final void insertBenefitItem(List<String> items) {
        int insIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i), "clean")
                    || TextUtils.equals(items.get(i), "access")) {
                insIndex = i + 1;
                break;
            }
        }
        if (insIndex - 1 >= items.size()) {
            items.add("benefit_withdrawal100");
        } else {
            items.add(insIndex, "benefit_withdrawal100");
        }
    }

    /**
     * Maps the source to a lock scene, clean to CLEAN and access to TURBO, and returns that scene
     * even when no banner is added; any other source, or an empty one, returns null. When the
     * service reports that the scene should show, recent_lock_banner goes to index 0, ahead of
     * every card added earlier.
     */
    public final JalriVioScene resolveJalriVioScene(String from, ArrayList<String> items) {
        if (jalriVioProvider == null || TextUtils.isEmpty(from)) {
            return null;
        }
        JalriVioScene scene = null;
        if (TextUtils.equals("clean", from)) {
            scene = JalriVioScene.CLEAN;
        }
        if (TextUtils.equals("access", from)) {
            scene = JalriVioScene.TURBO;
        }
        if (scene != null) {
            boolean locked = jalriVioProvider.getValue().shouldShow(this, scene);
            if (locked && items != null) {
                items.add(0, "recent_lock_banner");
            }
        }
        return scene;
    }

    /**
     * Clearing the animation stops the rotate spinner before the view is repainted as a selected
     * or normal checkbox.
     */
    public final void setCheckboxBackground(View checkbox, boolean selected) {
        if (checkbox != null) {
            checkbox.clearAnimation();
            if (selected) {
                checkbox.setBackgroundResource(com.elbebex.tools.clean.R.drawable.wifitools_clean_v2_checkbox_selected);
            } else {
                checkbox.setBackgroundResource(com.elbebex.tools.clean.R.drawable.wifitools_clean_v2_checkbox_normal);
            }
        }
    }

    /**
     * Only the clean and access sources change any state; any other or null source does nothing
     * here.
     */
    public final void handleSourceResult(String from) {
        if ("clean".equals(from)) {
            BenefitsCheckUtils.check(this,
                    BenefitsCheckUtils.Check.clean_result);

            hasCleanProgress = getIntent().getBooleanExtra("clean_progress", false);
            totalSize = GarbageCleanManager.getInstance().getTotalSize();
            Logger.info("zzzClean hasCleanProgress" + hasCleanProgress + " --- mTotalSize" + totalSize);

            if (hasCleanProgress) {
                CleanSettings.setLastCleanProgressTime(this, System.currentTimeMillis());
            }
            // Integer division turns bytes into whole decimal megabytes before the comparison.
            // Example: 5,500,000 bytes gives 5, so against a minimum size of 10 the clean task
            // time is recorded.
            if (totalSize / 1000000 <= CleanHomeConfig.getInstance().getMinSize()) {
                CleanSettings.setLastCleanTaskTime(this, System.currentTimeMillis());
                tasktime.ConsumeRecorder.record("clean_cache");
            }

            ScoreManager.getInstance().setCleanSize(totalSize);
            ScoreManager.getInstance().setCleanSizeMb(totalSize / 1000000);

            org.greenrobot.eventbus.EventBus.getDefault().post(new events.TaskEvent(1000));

            showBackScanDialog();
        } else if ("access".equals(from)) {
            ScoreManager.getInstance().markAccessDone();

            CleanSettings.setLastDoAccessTaskTime(this, System.currentTimeMillis());

            org.greenrobot.eventbus.EventBus.getDefault().post(new events.TaskEvent(1001));

            BenefitsCheckUtils.check(this,
                    BenefitsCheckUtils.Check.access_result);
        }
    }

    public final void initViews(String from) {
        loadVirusCheckView = findViewById(R.id.load_virus_check);
        loadAppCheckView = findViewById(R.id.load_app_check);
        loadRubbishCleanView = findViewById(R.id.load_rubbish_clean);
        loadClearFileView = findViewById(R.id.load_clear_file);
        loadStatusCheckView = findViewById(R.id.load_status_check);
        loadReleaseSpaceView = findViewById(R.id.load_release_space);
        loadCleanSystemView = findViewById(R.id.load_clean_system);
        loadTemperatureView = findViewById(R.id.load_temperature);
        loadProtectionView = findViewById(R.id.load_protection);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_card);
        // The layout manager reports that it cannot scroll vertically, so the cards do not scroll
        // inside the RecyclerView.
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        scoreText = (TextView) findViewById(R.id.tv_score);

        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));

        ArrayList<String> items = new ArrayList<>();
        if (!ScoreManager.getInstance().isCleanDone()) {
            items.add("clean");
        }
        if (!ScoreManager.getInstance().isAccessDone()) {
            items.add("access");
        }

        // The ad load listener is set only when at least one ad type is enabled; it refreshes the
        // cards once an ad arrives.
        if (ads.AdFeedManager.getInstance().isBigImgEnabled() || ads.AdFeedManager.getInstance().isBannerEnabled()) {
            addAdFeedItems(items);

            ads.AdFeedManager.getInstance().setOnAdLoadListener(() -> notifyAdapterLater(rv));
        }

        if (VersionUtils.isNewVersion()) {
            insertBenefitItem(items);
        }

        // Runs last among the list edits, so the lock banner, when added, stays at index 0.
        JalriVioScene scene = resolveJalriVioScene(from, items);

        // The adapter gets this same list, so the key order here is the card order.
        adapter = new ResultCardAdapter(this, items, scene);
        rv.setAdapter(adapter);

        // Counts the shown score up from 0 to the current score over 2000 ms, beginning 50 ms
        // after start.
        ValueAnimator va = ValueAnimator.ofInt(0, ScoreManager.getInstance().getScore());
        va.setDuration(2000);
        va.setStartDelay(50);
        va.addUpdateListener(animation -> updateScoreText(animation));
        va.start();

        findViewById(R.id.result_bg)
                .setBackgroundColor(getResources().getColor(score.ScoreColors.getBackgroundColor()));

        // Starts the check chain at step 0; from there each step posts the next one itself.
        if (handler != null)
            handler.sendEmptyMessage(0);
    }
}

package com.zenvirel.accelerator.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zenvirel.accelerator.R;
import com.zenvirel.accelerator.acc.fragment.GameAccBoostCompleteFragment;
import com.zenvirel.accelerator.acc.result.GameAccInterruptActivity;
import com.zenvirel.accelerator.mian.entity.GameListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import app.accelerator.AccGameManager;
import app.utils.FreeTimeTracker;
import config.ConfigManager;
import delegate.AppDelegate;
import freetime.FreeTimeManager;

@RunWith(RobolectricTestRunner.class)
public class GameAccDetailActivityTest {
    private GameAccDetailActivity activity;

    @Before
    public void setUp() throws InterruptedException, ReflectiveOperationException {
        // The app remembers its last tap in a static field, which a new test's clock must not meet.
        Field last = viewutil.ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Application app = RuntimeEnvironment.getApplication();
        // The delay is measured by pinging this machine.
        ConfigManager.getInstance(app).update("game_booster_config", "{\"ping_urls\":[\"127.0.0.1\"]}");
        AppDelegate.getInstance().onPrivacyAgreed(true);
        FreeTimeManager.grantReward();

        GameListItem game = new GameListItem();
        game.setPackageName("com.tencent.tmgp.pubgmhd");
        game.setAppName("和平精英");
        Intent intent = new Intent(app, GameAccDetailActivity.class).putExtra("app_info_param", game);
        ActivityController<GameAccDetailActivity> controller =
                Robolectric.buildActivity(GameAccDetailActivity.class, intent).setup();
        activity = controller.get();
        // The boost animation runs on the main looper while the ping runs on an IO thread: the
        // looper's clock keeps pace with the real one, so the boost's timeouts mean what they say.
        for (int i = 0; i < 500 && !(boostFragment() instanceof GameAccBoostCompleteFragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @After
    public void tearDown() {
        AccGameManager.INSTANCE.stopAll();
    }

    private Fragment boostFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.acc_game_boost_container);
    }

    private String text(int id) {
        return ((TextView) boostFragment().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void boostingAGameEndsOnItsBoostedScreenAndStoppingShowsTheResult() {
        assertTrue(boostFragment() instanceof GameAccBoostCompleteFragment);
        assertTrue(AccGameManager.INSTANCE.isGameAccelerated("com.tencent.tmgp.pubgmhd"));
        assertEquals("和平精英", text(R.id.appName));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text(R.id.guideView).startsWith("已加速 00:00:0"));
        // The boosted screen's settings button is the way to the booster's settings.
        boostFragment().getView().findViewById(R.id.settingView).performClick();
        assertEquals("wifi.intent.action.GAME_ACC_SETTING", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        boostFragment().getView().findViewById(R.id.btn_acc_detail_tv_stop).performClick();
        assertTrue(!AccGameManager.INSTANCE.isGameAccelerated("com.tencent.tmgp.pubgmhd"));
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameAccInterruptActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("com.tencent.tmgp.pubgmhd",
                ((GameListItem) result.getSerializableExtra("acc_item_intent_key")).getPackageName());
        assertTrue(result.getLongExtra("acc_time_show_key", 0) >= 2);
    }

    @Test
    public void whenTodaysTimeRunsOutTheBoostedScreenOffersTheNextVideo() {
        assertTrue(boostFragment() instanceof GameAccBoostCompleteFragment);
        FreeTimeTracker.INSTANCE.setTodayAccTime(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(0, FreeTimeManager.getRemainingTime());
        assertEquals("免费领取3小时", text(R.id.acc_act_acc_detail_tv_stop));
        assertNotNull(boostFragment().getChildFragmentManager().findFragmentByTag("AccTimeEndTipsDialog"));
    }
}

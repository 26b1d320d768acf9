package com.quararex.lstt.benefits;

import static com.quararex.lstt.benefits.BenefitsTestSupport.waitFor;
import static com.quararex.lstt.benefits.BenefitsTestSupport.watchRewardVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararex.lstt.benefits.dialog.RewardDoubleSuccessDialogActivity;
import com.quararex.lstt.benefits.dialog.RewardResultDialogActivity;
import com.quararex.lstt.benefits.ui.BenefitsMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import config.ConfigManager;
import core.AppContextHolder;
import core.UserAccount;
import delegate.AppDelegate;
import prefs.PrefStore;
import server.BenefitServer;
import settings.DynamicPrefs;
import user.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class BenefitsTabTest {
    private BenefitServer server;

    @Before
    public void setUp() throws Exception {
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        server = BenefitServer.start();
    }

    @After
    public void tearDown() {
        BenefitServer.stop();
    }

    @Test
    public void theBenefitPageShowsTheSignInWeekAndSigningInAfterTheVideoGrantsTheDayOneCoinsAnotherVideoDoublesThem() throws Exception {
        Intent intent = new Intent("com.quararex.lstt.benefits.MAIN");
        intent.setClass(RuntimeEnvironment.getApplication(), BenefitsMainActivity.class);
        ActivityController<BenefitsMainActivity> controller = Robolectric.buildActivity(BenefitsMainActivity.class, intent).setup();
        BenefitsMainActivity activity = controller.get();

        RecyclerView week = activity.findViewById(R.id.recycler_view);
        waitFor(() -> week.getAdapter() != null && week.getAdapter().getItemCount() == 7);
        TextView coins = activity.findViewById(R.id.text_my_coins);
        waitFor(() -> "0".equals(coins.getText().toString()));

        activity.findViewById(R.id.text_sigin_in).performClick();
        watchRewardVideo();

        Intent result = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(RewardResultDialogActivity.class.getName(), result.getComponent().getClassName());
        RewardResultDialogActivity page = Robolectric.buildActivity(RewardResultDialogActivity.class, result).setup().get();
        TextView reward = page.findViewById(R.id.text_result);
        waitFor(() -> "+10金币".equals(reward.getText().toString()));
        assertEquals(10, server.coinsOf(AppContextHolder.getInstance().getDhid()));

        page.findViewById(R.id.btn_double).performClick();
        watchRewardVideo();
        watchRewardVideo(); // the interstitial over the benefit page
        Intent doubled = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardDoubleSuccessDialogActivity.class.getName(), doubled.getComponent().getClassName());
        Robolectric.buildActivity(RewardDoubleSuccessDialogActivity.class, doubled).setup();
        waitFor(() -> server.coinsOf(AppContextHolder.getInstance().getDhid()) == 20);
    }

    private static View task(RecyclerView tasks, int position) {
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return tasks.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSignedInUsersTaskDoneFromTheListIsReportedAndItsRewardClaimedAndTheVideoTaskCountsAfterItsVideo() throws Exception {
        UserInfo user = new UserInfo();
        user.uhid = "u1";
        user.token = "t1";
        UserAccount.getInstance().saveUserInfo(user);
        BenefitsMainActivity activity = Robolectric.buildActivity(BenefitsMainActivity.class).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.rl_tasks);
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);

        task(tasks, 2).performClick();
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        waitFor(() -> "领取奖励".contentEquals(((TextView) task(tasks, 2).findViewById(R.id.task_reward)).getText()));

        task(tasks, 2).performClick();
        waitFor(() -> server.coinsOf("u1") == 30 && Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardResultDialogActivity.class.getName(), result.getComponent().getClassName());

        task(tasks, 0).performClick(); // the video task counts once its video is watched
        watchRewardVideo();
        waitFor(() -> "1".contentEquals(((TextView) task(tasks, 0).findViewById(R.id.task_complete_num)).getText()));
    }

    @Test
    public void inTheNewVersionAWatchedVideoOfTheVideoCoinsSavesItsCoinsOnTheServer() throws Exception {
        ConfigManager configs = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        configs.update("taichi_V1_LSKEY_114436", "B");
        configs.update("4video_task", "{\"parallel_strategy\":{\"aSwitch\":1,\"adStrategies\":[{\"adCode\":\"v1\","
                + "\"adSrc\":\"C\",\"adType\":1,\"bidType\":2,\"ecpm\":1,\"ratio\":10000,\"style\":\"reward\"}]}}");
        BenefitsMainActivity activity = Robolectric.buildActivity(BenefitsMainActivity.class).setup().get();
        View videoCoins = activity.findViewById(R.id.video_gload_view);
        TextView saved = activity.findViewById(R.id.tv_video_glod_used);
        waitFor(() -> videoCoins.getVisibility() == View.VISIBLE && "已攒0金币".contentEquals(saved.getText()));

        activity.findViewById(R.id.btn_get_glod).performClick();
        watchRewardVideo();
        waitFor(() -> "已攒100金币".contentEquals(saved.getText()));
    }

    @Test
    public void theHeadersWithdrawButtonOpensTheWithdrawPageAndTheBannerOfAnUnfinishedTaskTheEarnPage() throws Exception {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("100_withdraw_entrance", "{\"whole_switch\":1,\"switch_welfare\":1}");
        BenefitsMainActivity activity = Robolectric.buildActivity(BenefitsMainActivity.class).setup().get();
        View banner = activity.findViewById(R.id.withdraw100View);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        banner.performClick();
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.BROWSER", page.getAction());
        assertEquals(NewUserConfig.INSTANCE.getWithdrawal100PageUrl(), page.getDataString());
        activity.findViewById(R.id.text_tixian).performClick();
        assertEquals(NewUserConfig.INSTANCE.getWithdrawalPageUrl(), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theBannersExpiryCountdownStopsWhenThePageIsDestroyed() throws Exception {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("100_withdraw_entrance", "{\"whole_switch\":1,\"switch_welfare\":1}");
        ActivityController<BenefitsMainActivity> controller = Robolectric.buildActivity(BenefitsMainActivity.class).setup();
        TextView left = controller.get().findViewById(R.id.text_expire_time);
        waitFor(() -> left.getText().length() > 0);
        controller.pause().stop().destroy();
        String shown = left.getText().toString();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(shown, left.getText().toString());
    }

    @Test
    public void aRedPacketOpensAfterTheVideoTheServerGrantsItsCoinsAndTheNextOneCoolsDown() throws Exception {
        BenefitsMainActivity activity = Robolectric.buildActivity(BenefitsMainActivity.class).setup().get();
        ViewGroup packets = activity.findViewById(R.id.red_packets_list);
        waitFor(() -> packets.getChildCount() == 3 && packets.getChildAt(0).isEnabled());

        packets.getChildAt(0).performClick();
        watchRewardVideo();
        waitFor(() -> server.coinsOf(AppContextHolder.getInstance().getDhid()) == 100
                && Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BenefitFunType.RED_PACKETS, result.getSerializableExtra("fun_type"));
        waitFor(() -> packets.getChildCount() == 2 && !packets.getChildAt(0).isEnabled());
    }

    @Test
    public void leavingTheBenefitPageWithoutAClickStampsTheColdStartButAClickedVisitDoesNot() throws Exception {
        ActivityController<BenefitsMainActivity> clicked = Robolectric.buildActivity(BenefitsMainActivity.class).setup();
        clicked.get().findViewById(R.id.text_tixian).performClick();
        clicked.pause().stop().destroy();
        assertEquals(-1L, PrefStore.getLong("connect_main_benefits_cold_stamp", -1L));

        Robolectric.buildActivity(BenefitsMainActivity.class).setup().pause().stop().destroy();
        assertTrue(PrefStore.getLong("connect_main_benefits_cold_stamp", -1L) > 0);
    }
}

package com.elbebex.tools.clean.main;

import static support.TestSupport.waitFor;
import static support.TestSupport.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.core.pay.ui.PaymentActivity;
import com.elbebex.tools.clean.main.set.SettingActivity;
import com.ralvetix.defragmentation.DefragmentationActivity;
import com.webcamx666.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.defrag.DefragmentationInfo;
import config.ConfigManager;
import defragcache.CacheManager;
import delegate.AppDelegate;
import messaging.CodedMessageHandler;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class CleanMainActivityTest {
    private CleanMainActivity activity;

    private static RecyclerView cards(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.homeCardRecyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Before
    public void openTheHome() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Clean") != null
                && cards(activity.getSupportFragmentManager().findFragmentByTag("Clean"))
                .getAdapter().getItemCount() > 0);
    }

    @Test
    public void theHomeOpensOnTheCleanTabWhoseCardsOpenTheirTools() {
        assertEquals("Clean", activity.getCurrentTabTag());
        assertEquals(0, activity.getTabIndex("Clean"));
        assertTrue(activity.hasTab("Mine"));
        Fragment clean = activity.getSupportFragmentManager().findFragmentByTag("Clean");
        RecyclerView list = cards(clean);
        assertEquals(8, list.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The card's show is reported once, then its click.
        assertEquals(1, events("cl_homepage_show", "func_id=1}"));
        assertEquals(1, events("cl_submenu_click", "func_id=1}"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.clean", opened.getAction());
        assertEquals("submenu", opened.getStringExtra("from"));

        // The score header's start button opens the clean too.
        clean.getView().findViewById(R.id.btn_start).performClick();
        assertEquals("wifi.intent.action.clean", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aNewHomePageFromTheConfigServerReplacesTheCleanTabsCards() throws InterruptedException {
        RecyclerView list = cards(activity.getSupportFragmentManager().findFragmentByTag("Clean"));

        ConfigManager.getInstance(activity).update("md_clean_home_A0028", "{\"appName\":\"Home\",\"showScore\":true,"
                + "\"list\":[{\"id\":4,\"itemType\":12,\"spanSize\":2,\"title\":\"speed\","
                + "\"action\":\"wifi.intent.action.SPEED_TEST\"}]}");
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        cards(activity.getSupportFragmentManager().findFragmentByTag("Clean"))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("wifi.intent.action.SPEED_TEST", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theMineTabShowsItsPageAndOpensTheSignInAndTheSettings() throws InterruptedException {
        activity.getTabBar().getChildAt(activity.getTabIndex("Mine")).performClick();
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("Mine");
        waitFor(() -> cards(mine).getAdapter().getItemCount() > 0);

        assertEquals("Mine", activity.getCurrentTabTag());
        assertEquals(activity.getString(R.string.setting_mine_login_tip),
                ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        mine.getView().findViewById(R.id.layout_user).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("activity.AuthActivity", login.resolveActivity(activity.getPackageManager()).getClassName());
        assertEquals("app_login", login.getStringExtra("fromSource"));
        View settings = mine.getView().findViewById(R.id.settingMine);
        assertEquals(View.VISIBLE, settings.getVisibility());

        settings.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabsVipEntranceOpensTheVipPageAndAVipChangeHidesTheBottomAd() throws InterruptedException {
        activity.getTabBar().getChildAt(activity.getTabIndex("Mine")).performClick();
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("Mine");
        waitFor(() -> cards(mine).getAdapter().getItemCount() > 0);
        View page = mine.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.adBottomContainer).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_avatar_vip_icon).getVisibility());

        // The account server says the user is now VIP (VipInfoManager tells it as 198003).
        PrefStore.putInt("vip", "vip_status", 1);
        CodedMessageHandler.dispatch(198003, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.adBottomContainer).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_avatar_vip_icon).getVisibility());

        page.findViewById(R.id.vipEntrance).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), activity.getPackageManager().resolveActivity(vip, 0).activityInfo.name);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, vip).setup().get();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.vip_buy).getVisibility());
    }

    @Test
    public void theConfiguredContentAdShowsOnEachReturnUnlessItsExperimentTurnsItOff() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance(app).update("content_ad", "{\"location\":\"interstitial_change_tab\"}");
        ActivityController<CleanMainActivity> home = Robolectric.buildActivity(CleanMainActivity.class,
                new Intent("wifi.intent.action.APP_CLEAN_ENTRY").setPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ShadowDialog.getShownDialogs().size();

        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_105170", "B");
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aReloadKeepsTheSelectedTabAndItsPage() throws InterruptedException {
        activity.getTabBar().getChildAt(activity.getTabIndex("Mine")).performClick();
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("Mine");

        CleanMainActivity.Companion.postReloadMessage();
        waitFor(() -> false);

        assertEquals("Mine", activity.getCurrentTabTag());
        assertSame(mine, activity.getSupportFragmentManager().findFragmentByTag("Mine"));
    }

    @Test
    public void aWkcleancLinkShowsItsTabAndOpensItsActionOrTheFallbackWhereTheTabIsMissing() {
        String home = "wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity";
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(home + "/wifi.intent.action.NETACC_MAIN?jump_tab=Mine")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mine", activity.getCurrentTabTag());
        assertEquals("wifi.intent.action.NETACC_MAIN", shadowOf(activity).getNextStartedActivity().getAction());

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(home + "?jump_tab=Connect&jump_fallback=wifi.intent.action.CONNECT_ENTRY")));
        assertEquals("Mine", activity.getCurrentTabTag());
        assertEquals("wifi.intent.action.CONNECT_ENTRY", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backOnTheCleanTabOffersTheDefragmentationOnceADayThenLeaves() {
        activity.onBackPressed();
        Dialog retain = ShadowDialog.getLatestDialog();
        assertTrue(retain.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(String.format(activity.getString(R.string.retain_chip_title), 0),
                ((TextView) retain.findViewById(R.id.retain_title)).getText().toString());
        retain.findViewById(R.id.retain_btn).performClick();
        assertEquals("wifi.intent.action.defragmentation", shadowOf(activity).getNextStartedActivity().getAction());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDefragmentationCardScansThenCleansTheTickedRowsAndShowsTheCountCleaned() {
        cards(activity.getSupportFragmentManager().findFragmentByTag("Clean"))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefragmentationActivity.class.getName(),
                opened.resolveActivity(activity.getPackageManager()).getClassName());
        DefragmentationActivity defrag = Robolectric.buildActivity(DefragmentationActivity.class, opened).setup().get();
        TextView status = defrag.findViewById(R.id.status);
        TextView total = defrag.findViewById(R.id.total);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(status.getText().toString().startsWith("正在扫描"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        DefragmentationInfo found = new CacheManager().currentResult().getCurrentTimeShowInfo();
        long firstRow = found.getRandomResultList().get(0);
        LinearLayout rows = defrag.findViewById(R.id.items);
        assertEquals(9, rows.getChildCount());
        assertEquals("已选 " + found.getTempCount() + " 个碎片", total.getText().toString());

        // unticking a row takes its pieces off the total, and they are not cleaned
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long ticked = found.getTempCount() - firstRow;
        assertEquals("已选 " + ticked + " 个碎片", total.getText().toString());

        defrag.findViewById(R.id.clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在整理碎片…", status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("碎片整理完成", status.getText().toString());
        assertEquals("已整理 " + ticked + " 个碎片", total.getText().toString());
        assertEquals(firstRow, new CacheManager().currentResult().getCurrentTimeShowInfo().getTempCount());
    }
}

package com.zenvirel.accelerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.accelerator.acc.GameAccDetailActivity;
import com.zenvirel.accelerator.mian.entity.GameListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adstandin.PlaceholderAdForTests;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class GameAccActivityTest {
    private GameAccActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("wifi.intent.action.GAME_ACC").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the booster answers its action", info);
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        activity = Robolectric.buildActivity(GameAccActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.gameRecyclerview);
        // The games are read on an IO thread and handed to the main thread.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private View row(int adapterPosition) {
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void listsTheConfiguredGamesBelowTheBatteryHeaderWithTheAddRowLast() {
        // header, the two default games of the config in pinyin order, the add row
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("和平精英", title(row(1)));
        assertEquals("王者荣耀", title(row(2)));
        assertEquals("加速", ((TextView) row(1).findViewById(R.id.buttonView)).getText().toString());
        assertEquals(activity.getString(R.string.acc_list_add), ((TextView) row(3)).getText().toString());

        // The header tells the battery time left, or while charging (by USB from 40 %) the time to full.
        TextView duration = row(0).findViewById(R.id.durationView);
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(duration.getText().toString().startsWith("预计续航"));
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充满还需2小时24分钟", duration.getText().toString());
    }

    @Test
    public void aGameTappedWithNoTimeLeftOffersTheRewardVideoWhichGivesTheFirstHour() {
        row(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no time today: no boost yet", null, shadowOf(activity).getNextStartedActivity());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        DialogFragment tips = (DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("AccTimeEndTipsDialog");
        assertNotNull(tips);
        assertEquals("免费领取1小时",
                ((TextView) tips.getView().findViewById(R.id.tv_free_time)).getText().toString());

        tips.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlaceholderAdForTests.watchToTheEnd(ShadowDialog.getLatestDialog());
        assertEquals("恭喜获得1小时加速时长", ShadowToast.getTextOfLatestToast());

        row(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameAccDetailActivity.class.getName(), started.getComponent().getClassName());
        GameListItem game = (GameListItem) started.getSerializableExtra("app_info_param");
        assertEquals("com.tencent.tmgp.pubgmhd", game.getPackageName());
    }
}

package com.zenvirel.accelerator.mian.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.zenvirel.accelerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class GameAccTabTest {

    /** Home after the agreement, its 游戏加速 tab tapped: the booster's game list. */
    private static RecyclerView openTheGameAccTab() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.getTabBar().getChildAt(home.getTabIndex("GameAcc")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("GameAcc");
        assertTrue(page instanceof GameAccFragment);
        assertEquals("GameAcc", home.getCurrentTabTag());
        return page.getView().findViewById(R.id.gameRecyclerview);
    }

    /** The games are read on an IO thread and handed to the main thread. */
    private static void waitFor(RecyclerView games, int count) throws InterruptedException {
        for (int i = 0; i < 500 && games.getAdapter().getItemCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theHomesGameAccTabShowsTheBoosterWithItsGames() throws InterruptedException {
        RecyclerView games = openTheGameAccTab();
        // header, two games, add row
        waitFor(games, 4);
        assertEquals(4, games.getAdapter().getItemCount());
    }

    @Test
    public void anInstalledCheckGameOfTheConfigIsListedWithTheDefaultGames() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance(app).update("game_booster_config", "{\"default_app\":["
                + "{\"packageName\":\"com.tencent.tmgp.sgame\",\"appName\":\"王者荣耀\"},"
                + "{\"packageName\":\"com.tencent.tmgp.pubgmhd\",\"appName\":\"和平精英\"}],\"check_app\":["
                + "{\"packageName\":\"com.netease.dwrg\",\"appName\":\"第五人格\"},"
                + "{\"packageName\":\"com.miHoYo.Yuanshen\",\"appName\":\"原神\"}]}");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.netease.dwrg";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);

        RecyclerView games = openTheGameAccTab();
        // header, the two default games, the installed check game, add row
        waitFor(games, 5);
        assertEquals(5, games.getAdapter().getItemCount());
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int position = 1; position < 4; position++) {
            View row = games.findViewHolderForAdapterPosition(position).itemView;
            titles.add(((TextView) row.findViewById(R.id.titleView)).getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("第五人格"));
    }
}

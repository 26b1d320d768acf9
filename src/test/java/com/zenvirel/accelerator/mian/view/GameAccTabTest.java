package com.zenvirel.accelerator.mian.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.zenvirel.accelerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class GameAccTabTest {

    @Test
    public void theHomesGameAccTabShowsTheBoosterWithItsGames() throws InterruptedException {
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

        // The games are read on an IO thread and handed to the main thread: header, two games, add row.
        RecyclerView games = page.getView().findViewById(R.id.gameRecyclerview);
        for (int i = 0; i < 500 && games.getAdapter().getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(4, games.getAdapter().getItemCount());
    }
}

package com.zenvirel.accelerator.acc.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.accelerator.R;
import com.zenvirel.accelerator.common.widget.rating.AccRatingBar;
import com.zenvirel.accelerator.mian.entity.GameListItem;
import com.zenvirel.accelerator.mian.times.AccFreeTimeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class GameAccInterruptActivityTest {

    private static String text(GameAccInterruptActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSessionTakesARatingAndLeadsToTheFreeTime() {
        Application app = RuntimeEnvironment.getApplication();
        // The page measures the delay again by pinging this machine.
        ConfigManager.getInstance(app).update("game_booster_config", "{\"ping_urls\":[\"127.0.0.1\"]}");
        // The free-time entrance shows only when the config turns it on.
        ConfigManager.getInstance(app).update("game_acc_free_time", "{\"resultpage_entrance\":1}");
        AppDelegate.getInstance().onPrivacyAgreed(true);
        GameListItem game = new GameListItem();
        game.setPackageName("com.tencent.tmgp.sgame");
        game.setAppName("王者荣耀");
        Intent intent = new Intent(app, GameAccInterruptActivity.class)
                .putExtra("acc_item_intent_key", game)
                .putExtra("acc_time_show_key", 3725L)
                .putExtra("acc_delay_start_key", 14)
                .putExtra("acc_stability_start_key", 80);
        GameAccInterruptActivity activity =
                Robolectric.buildActivity(GameAccInterruptActivity.class, intent).setup().get();

        assertEquals("王者荣耀", text(activity, R.id.acc_act_acc_interrupt_tv_title));
        assertEquals("01:02:05", text(activity, R.id.acc_act_acc_interrupt_tv_acc_time));
        assertEquals(activity.getString(R.string.acc_game_acc_interrupt_tip_1),
                text(activity, R.id.acc_act_acc_interrupt_tv_tip));

        AccRatingBar rating = activity.findViewById(R.id.acc_act_acc_interrupt_rating_bar);
        rating.setRating(5f);
        assertEquals("非常满意", text(activity, R.id.acc_act_acc_interrupt_tv_rating));
        // A rating under one star is put back to one.
        rating.setRating(0f);
        assertEquals(1f, rating.getRating(), 0f);
        assertEquals("很差", text(activity, R.id.acc_act_acc_interrupt_tv_rating));

        View entrance = activity.findViewById(R.id.btn_to_free_time);
        assertEquals(View.VISIBLE, entrance.getVisibility());
        entrance.performClick();
        assertEquals(AccFreeTimeHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

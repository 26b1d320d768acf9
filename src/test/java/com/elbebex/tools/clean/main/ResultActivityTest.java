package com.elbebex.tools.clean.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.webcamx666.clean.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import delegate.AppDelegate;
import events.TaskEvent;
import lorrilin.CleanSettings;
import score.ScoreManager;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onTask(TaskEvent event) {
        posted.add(event.what);
    }

    @Test
    public void aCleanResultMarksTheCleanDoneAndTellsTheHomePages() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("from", "clean");

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, posted.size());
        assertEquals(1000, posted.get(0));
        assertTrue(CleanSettings.getLastCleanTaskTime(activity) > 0);
        assertTrue(ScoreManager.getInstance().isCleanDone());
        assertEquals(String.valueOf(ScoreManager.getInstance().getScore()),
                ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        RecyclerView cards = activity.findViewById(R.id.rv_card);
        assertEquals("the speed-up is not done yet", 1, cards.getAdapter().getItemCount());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aSpeedUpResultMarksTheSpeedUpDoneAndTellsTheHomePages() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("from", "access");

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        assertEquals(1, posted.size());
        assertEquals(1001, posted.get(0));
        assertTrue(CleanSettings.getLastDoAccessTaskTime(activity) > 0);
        assertTrue(ScoreManager.getInstance().isAccessDone());
        RecyclerView cards = activity.findViewById(R.id.rv_card);
        assertEquals("the clean is not done yet", 1, cards.getAdapter().getItemCount());
        EventBus.getDefault().unregister(this);
    }
}

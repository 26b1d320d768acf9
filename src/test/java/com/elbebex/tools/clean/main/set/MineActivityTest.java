package com.elbebex.tools.clean.main.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import config.ConfigManager;

import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Test
    public void outsideTheTabHostTheMinePageShowsABackArrowThatLeaves() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();

        View back = activity.findViewById(R.id.iv_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    private static RecyclerView cards(MineActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.homeCardRecyclerview);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View firstCard(MineActivity activity) throws InterruptedException {
        return cards(activity).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aChildOfTheRecommendCarouselOpensItsTool() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        RecyclerView carousel = cards(activity).findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.shufflingRecyclerview);
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 300);

        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.SIGNAL_MAIN", opened.getAction());
        assertEquals("mine", opened.getStringExtra("source"));
    }

    @Test
    public void aCardsNumberBadgeShowsUntilTheCardIsOpenedAndNotAgainAfter() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("md_mine_A0028",
                "{\"appName\":\"Mine\",\"list\":[{\"id\":22,\"itemType\":12,\"spanSize\":2,\"title\":\"clean\","
                + "\"action\":\"wifi.intent.action.clean\",\"redDotType\":\"5\",\"redDotText\":\"3\"}]}");
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        View card = firstCard(activity);
        TextView badge = card.findViewById(R.id.red_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        card.performClick();
        assertEquals("wifi.intent.action.clean", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, badge.getVisibility());

        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals(View.GONE, firstCard(again).findViewById(R.id.red_num).getVisibility());
    }
}

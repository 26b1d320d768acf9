package com.zenvirel.accelerator.mian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.accelerator.GameAccActivity;
import com.zenvirel.accelerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import delegate.AppDelegate;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class AppsListActivityTest {

    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void theAddRowOpensTheAppPickerWhosePicksAreSaved() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);

        GameAccActivity home = Robolectric.buildActivity(GameAccActivity.class).setup().get();
        RecyclerView games = home.findViewById(R.id.gameRecyclerview);
        waitFor(games, 4);
        games.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(AppsListActivity.class.getName(), picker.getComponent().getClassName());

        AppsListActivity activity = Robolectric.buildActivity(AppsListActivity.class, picker).setup().get();
        RecyclerView list = activity.findViewById(R.id.acc_act_apps_list_rv_list);
        // The games of the config come first (the app's package lookups answer no installed
        // apps of their own).
        waitFor(list, 2);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("王者荣耀", ((TextView) row.findViewById(R.id.acc_apps_list_item_tv_name)).getText().toString());
        row.performClick();
        activity.findViewById(R.id.acc_act_apps_list_btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        Map<String, AppInfo> picks = store.AppListStore.getAppMap();
        assertEquals(1, picks.size());
        assertTrue(picks.get("com.tencent.tmgp.sgame").isSelected());
    }
}

package com.elbebex.dynamic.list.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elbebex.dynamic.list.config.DynamicPageConfig;
import com.elbebex.tools.clean.box.config.ToolsBoxConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import callback.DynamicListCallback;
import model.GuideItem;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class DynamicListViewModelTest {
    private final List<GuideItem> reported = new ArrayList<>();

    private final DynamicListCallback callback = new DynamicListCallback() {
        @Override
        public Class<? extends DynamicPageConfig> getConfigClass() {
            return ToolsBoxConfig.class;
        }

        @Override
        public void onItemClick(GuideItem clickItem) {
            reported.add(clickItem);
        }

        @Override
        public void refresh() {
        }
    };

    private static GuideItem vipItem() throws Exception {
        return GuideItem.fromJson(new JSONObject("{\"id\":23,\"itemType\":12,\"vip\":true,"
                + "\"action\":\"wifi.intent.action.JALRIVIO\",\"source\":\"mine\"}"));
    }

    @Test
    public void aVipCardIsReportedButOpensOnlyTheVipDialogForOtherUsers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideItem item = vipItem();

        new DynamicListViewModel(callback).openItem(item, activity, null);

        assertEquals(1, reported.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVipUserOpensTheCardInThisAppWithItsSource() throws Exception {
        // The account server told the app that the user is VIP.
        PrefStore.putInt("vip", "vip_status", 1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new DynamicListViewModel(callback).openItem(vipItem(), activity, null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.JALRIVIO", started.getAction());
        assertEquals(activity.getPackageName(), started.getPackage());
        assertEquals("mine", started.getStringExtra("source"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}

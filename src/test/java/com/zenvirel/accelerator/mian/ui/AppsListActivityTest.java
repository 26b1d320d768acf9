package com.zenvirel.accelerator.mian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.installed.AppListManager;
import delegate.AppDelegate;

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

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The game rows of the booster, between its header and its add row. */
    private static List<String> games(RecyclerView games) throws InterruptedException {
        waitFor(games, 6);
        List<String> titles = new ArrayList<>();
        for (int position = 1; position < games.getAdapter().getItemCount() - 1; position++) {
            titles.add(text(games, position, R.id.titleView));
        }
        return titles;
    }

    @Test
    public void appsPickedInTheAppPickerStayListedAfterConfirmAndAfterTheAppStartsAgain() throws InterruptedException {
        install("com.example.chess", "象棋");
        install("com.example.cards", "纸牌");
        // The installed-app list is process-wide: this test's app loads its own.
        AppListManager.INSTANCE.resetLoaded();
        AppDelegate.getInstance().onPrivacyAgreed(true);

        GameAccActivity home = Robolectric.buildActivity(GameAccActivity.class).setup().get();
        RecyclerView games = home.findViewById(R.id.gameRecyclerview);
        waitFor(games, 4);
        games.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(AppsListActivity.class.getName(), picker.getComponent().getClassName());

        AppsListActivity activity = Robolectric.buildActivity(AppsListActivity.class, picker).setup().get();
        RecyclerView list = activity.findViewById(R.id.acc_act_apps_list_rv_list);
        // The games of the config come first, then the installed apps.
        waitFor(list, 4);
        assertEquals("象棋", text(list, 2, R.id.acc_apps_list_item_tv_name));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.findViewById(R.id.acc_act_apps_list_btn_confirm).performClick();
        assertTrue(activity.isFinishing());

        // The booster reloads its list on the change, and a new start reads what was saved.
        List<String> picked = List.of("和平精英", "王者荣耀", "象棋", "纸牌");
        assertEquals(picked, games(games));
        GameAccActivity again = Robolectric.buildActivity(GameAccActivity.class).setup().get();
        assertEquals(picked, games(again.findViewById(R.id.gameRecyclerview)));
    }

    @Test
    public void anAppUninstalledWhileThePickerIsOpenLeavesItsList() throws InterruptedException {
        install("com.example.chess", "象棋");
        install("com.example.cards", "纸牌");
        AppListManager.INSTANCE.resetLoaded();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        // The booster's page registers the receiver of uninstalls and loads the installed apps.
        waitFor(Robolectric.buildActivity(GameAccActivity.class).setup().get().findViewById(R.id.gameRecyclerview), 4);
        AppsListActivity activity = Robolectric.buildActivity(AppsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.acc_act_apps_list_rv_list);
        waitFor(list, 4);
        assertEquals("象棋", text(list, 2, R.id.acc_apps_list_item_tv_name));
        int before = list.getAdapter().getItemCount();

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.chess");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chess")));
        waitFor(list, 99);
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertEquals("纸牌", text(list, 2, R.id.acc_apps_list_item_tv_name));
    }
}

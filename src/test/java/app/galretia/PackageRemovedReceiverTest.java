package app.galretia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zenvirel.accelerator.GameAccActivity;
import com.zenvirel.accelerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import delegate.AppDelegate;

/** The booster's game list, which the receiver its page registers tells of uninstalls. */
@RunWith(RobolectricTestRunner.class)
public class PackageRemovedReceiverTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anUninstalledGameLeavesTheBoosterListButAnUpdatedOneStays() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Application app = RuntimeEnvironment.getApplication();
        GameAccActivity activity = Robolectric.buildActivity(GameAccActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.gameRecyclerview);
        idle();
        assertEquals("header, two games, the add row", 4, list.getAdapter().getItemCount());

        Intent update = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.tmgp.pubgmhd"));
        app.sendBroadcast(update.putExtra(Intent.EXTRA_REPLACING, true));
        idle();
        assertEquals(4, list.getAdapter().getItemCount());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.tmgp.pubgmhd")));
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

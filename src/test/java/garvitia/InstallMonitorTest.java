package garvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.elbebex.core.downloadnewguideinstall.GarviTiaInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import delegate.AppDelegate;
import prefs.PrefStore;
import settings.DynamicPrefs;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallMonitorTest {
    private Application app;
    private final GarviTiaDao dao = new GarviTiaDao();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DynamicPrefs.setAgreementPending(app, false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        File apk = new File(app.getFilesDir(), "game.apk");
        new FileOutputStream(apk).close();
        GarviTiaInfoBean bean = new GarviTiaInfoBean();
        bean.setDownlaodId(7);
        bean.setPkg("com.example.game");
        bean.setApkPath(apk.getPath());
        bean.setStatus(200);
        bean.setStartDownloadTime(System.currentTimeMillis());
        bean.setEffective(24);
        dao.update(app, bean);
    }

    private void installed(String pkg) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        intent.putExtra("source", "test");
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theInstallOfAFollowedDownloadMarksItInstalled() throws Exception {
        installed("com.example.game");
        assertEquals(500, dao.getByPackage(app, "com.example.game").getDownloadType());
        assertEquals(0, dao.getPending(app).size());
    }

    @Test
    public void anotherAppsInstallOpensTheGuideOfADownloadedAppOnceADay() throws Exception {
        installed("com.example.other");
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("application/vnd.android.package-archive", guide.getType());
        assertEquals("content", guide.getData().getScheme()); // a file: URI may not leave the app
        assertEquals(1, PrefStore.getInt("installopt_listen_total_times", 0));

        installed("com.example.third");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

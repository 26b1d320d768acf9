package app.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.elbebex.core.downloadnewguideinstall.GarviTiaInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

import config.ConfigManager;
import delegate.AppDelegate;
import garvitia.GarviTiaDao;
import settings.DynamicPrefs;

/** The anti-hijack install policy as InstallMonitor asks it when another app is installed. */
@RunWith(RobolectricTestRunner.class)
public class PolicyInstallCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent guideAfterInstalling(String pkg) throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)).putExtra("source", "test"));
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void whileThePolicyIsOnAListedOppoModelInstallsOnlyOnline() throws Exception {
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
        new GarviTiaDao().update(app, bean);
        ShadowBuild.setManufacturer("OPPO");
        ShadowBuild.setProduct("A57");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ConfigManager configs = ConfigManager.getInstance(app);
        configs.update("taichi_V1_LSKEY_52480", "B");
        // The checker reads the experiment once, when it is first made: a test process makes it once.
        PolicyInstallChecker checker = PolicyInstallChecker.getInstance();
        checker.loadPolicyKey();

        assertNull("offline: no guide", guideAfterInstalling("com.example.other"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(Intent.ACTION_VIEW, guideAfterInstalling("com.example.third").getAction());

        shadowOf(cm).setActiveNetworkInfo(null);
        configs.update("antihijack", "{\"netadapter\":\"r15, a59\"}");
        assertTrue("A57 is off the configured list", checker.isPolicyInstallAllowed());
        ShadowBuild.setProduct("a59");
        assertFalse(checker.isPolicyInstallAllowed());
        ShadowBuild.setManufacturer("Xiaomi");
        assertTrue(checker.isPolicyInstallAllowed());
    }
}

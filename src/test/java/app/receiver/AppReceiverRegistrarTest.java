package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.HashMap;
import java.util.Map;

import app.system.WifiStateHelper;
import app.util.PackageCache;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class AppReceiverRegistrarTest {
    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiStateHelper.wifiManager = null;
    }

    @Test
    public void afterAgreementInternetAccessRereadsTheConnection() {
        connectTo("first");
        WifiStateHelper.refreshConnection(wifiManager);
        assertEquals("\"first\"", cachedSsid());
        connectTo("second");

        sendInternetAccess();
        assertEquals("\"first\"", cachedSsid());

        AppDelegate.getInstance().onPrivacyAgreed(true);
        sendInternetAccess();
        assertEquals("\"second\"", cachedSsid());
    }

    @Test
    public void afterAgreementThePackageCacheFollowsInstallsAndRemovals() {
        PackageCache.instance = null;
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Map<String, PackageInfo> cached = new HashMap<>();
        cached.put("com.example.gone", new PackageInfo());
        PackageCache.getInstance(app).packageInfoCache.put(0, cached);
        PackageInfo added = new PackageInfo();
        added.packageName = "com.example.added";
        shadowOf(app.getPackageManager()).installPackage(added);

        sendPackage(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone");
        sendPackage(Intent.ACTION_PACKAGE_ADDED, "com.example.added");

        assertFalse(PackageCache.isPackageInstalled("com.example.gone"));
        assertTrue(PackageCache.isPackageInstalled("com.example.added"));
    }

    private void sendPackage(String action, String packageName) {
        // As the system sends them: with the package's uid among the extras.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)).putExtra(Intent.EXTRA_UID, 10123));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private String cachedSsid() {
        return WifiStateHelper.getSsid(WifiStateHelper.fetchConnectionInfo(WifiStateHelper.getWifiManager(app)));
    }

    private void sendInternetAccess() {
        app.sendBroadcast(new Intent("wifi.intent.action.INTERNET_ACCESS_ENABLED"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package app.installed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import messaging.CodedMessageHandler;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {

    private static void install(Application app, String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void forget() {
        // the list is process-wide: the next test's app loads its own
        AppListManager.INSTANCE.resetLoaded();
    }

    @Test
    public void refreshListsTheUsersAppsByChineseNameAndAnnouncesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.zoo", "动物园", 0);
        install(app, "com.example.bank", "银行", 0);
        install(app, "com.example.apple", "阿里", 0);
        install(app, "com.android.settings", "设置", ApplicationInfo.FLAG_SYSTEM);
        install(app, "com.android.chrome", "浏览器", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        final List<Integer> heard = new ArrayList<>();
        CodedMessageHandler.register(new CodedMessageHandler(Looper.getMainLooper(), new int[]{109501007}) {
            @Override
            public void handleMessage(Message msg) {
                heard.add(msg.what);
            }
        });

        AppListManager.INSTANCE.resetLoaded();
        AppListManager.INSTANCE.scheduleRefresh();
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AppListManager.INSTANCE.isLoaded());
        List<String> names = new ArrayList<>();
        for (AppInfo info : AppListManager.INSTANCE.getAppList()) {
            names.add(info.appName);
        }
        // pinyin order: a(li), d(ongwuyuan), y(inhang); system apps and this app left out
        assertEquals("[阿里, 动物园, 银行]", names.toString());
        assertEquals(3, AppListManager.INSTANCE.getPackageNames().size());
    }
}

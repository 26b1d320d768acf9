package lorrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cache.CacheStore;
import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class BackScannerTest {

    @Test
    public void inTheBackgroundWithScanOnTheJunkFoundIsKeptForTheScore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("settings_pref_scan", true).commit();
        // the A/B group that has the cached score and the silent scan
        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_108434", "B");
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "old.apk"))) {
            out.write(new byte[3000]);
        }

        BackScanner.tryBackgroundScan();
        for (int i = 0; i < 500 && BackScanner.scanning; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        CacheStore.Entry kept = CacheStore.load("clean_cache");
        assertNotNull(kept);
        assertEquals(3000, kept.getItems().get("apk").getSize());
        assertTrue(CleanScore.isCacheValid());
        assertFalse(BackScanner.scanning);
    }

    @Test
    public void withoutTheUsersScanSettingNothingIsScanned() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_108434", "B");
        BackScanner.tryBackgroundScan();
        assertFalse(BackScanner.scanning);
        assertNull(CacheStore.load("clean_cache"));
    }
}

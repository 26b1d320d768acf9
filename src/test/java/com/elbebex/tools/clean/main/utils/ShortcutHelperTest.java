package com.elbebex.tools.clean.main.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import config.ConfigManager;
import delegate.AppDelegate;
import toolkit.FileHashUtils;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {
    private static final String ICON = "https://static.cleaner.example/shortcut/clean.png";

    @Test
    public void theConfiguredShortcutsArePinnedWhenTheExperimentIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File icon = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                FileHashUtils.urlToFileName(ICON));
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ConfigManager configs = ConfigManager.getInstance(app);
        configs.update("taichi_V1_LSKEY_102540", "B");
        configs.update("shortcut_dyn", "{\"switch\":\"1\",\"list\":[{\"dynId\":\"clean\",\"title\":\"清理\","
                + "\"icon\":\"" + ICON + "\",\"scheme\":\"wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/clean\"}]}");

        AppDelegate.getInstance().onPrivacyAgreed(true);

        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        for (int i = 0; i < 300 && manager.getDynamicShortcuts().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ShortcutInfo> shortcuts = manager.getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("清理", shortcuts.get(0).getShortLabel().toString());
        assertEquals("com.elbebex.tools.clean.main.ShortcutDispatchActivity",
                shortcuts.get(0).getIntent().getComponent().getClassName());
        assertEquals("clean", shortcuts.get(0).getIntent().getStringExtra("dynId"));
    }
}

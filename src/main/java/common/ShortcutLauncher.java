package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Collections;

/**
 * The app's dynamic launcher shortcuts (Android 7.1 and later): prepare clears the ones set
 * before, pin adds one that starts the given intent.
 */
public class ShortcutLauncher {

    public static void prepare(Context context) {
        ShortcutManager manager = manager(context);
        if (manager != null) {
            manager.removeAllDynamicShortcuts();
        }
    }

    public static void pin(Context context, Intent intent, String id, String title, Bitmap icon) {
        ShortcutManager manager = manager(context);
        if (manager == null) {
            return;
        }
        ShortcutInfo info = new ShortcutInfo.Builder(context, id)
                .setShortLabel(title)
                .setIcon(Icon.createWithBitmap(icon))
                .setIntent(intent)
                .build();
        manager.addDynamicShortcuts(Collections.singletonList(info));
    }

    private static ShortcutManager manager(Context context) {
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }
        return context.getSystemService(ShortcutManager.class);
    }
}

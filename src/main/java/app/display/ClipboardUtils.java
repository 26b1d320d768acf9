/*
 * Places the given text on the system clipboard as a plain-text clip labeled "text". It uses the
 * application context held by ContextHolder.
 */
package app.display;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.prefs.ContextHolder;

public class ClipboardUtils {
    public static void copyText(String text) {
        Context context = ContextHolder.getInstance().getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

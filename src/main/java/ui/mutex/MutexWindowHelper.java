/*
 * Marks a dialog's window decor view with a mutex tag stored under R.id.mutex_window_tag. Dialogs
 * that implement MutexDialog decide whether they take part and which tag they use, and every other
 * dialog gets the tag dialog. A null dialog, window or decor view is skipped without error.
 */
package ui.mutex;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.elbebex.core.R;

public class MutexWindowHelper {
    /**
     * 获取DecorView
     */
    public static View getDecorView(Dialog dialog) {
        if (dialog == null) {
            return null;
        }
        Window window = dialog.getWindow();
        // Returns null when the dialog has no window.
        return window != null ? window.getDecorView() : null;
    }

    /**
     * 标记Window为弹窗类型
     */
    public static void applyMutexTag(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        if (dialog instanceof MutexDialog) {
            MutexDialog mutexDialog = (MutexDialog) dialog;
            boolean isRequiredMutex = mutexDialog.isMutexEnabled();
            View decorView = MutexWindowHelper.getDecorView(dialog);
            if (decorView != null) {
                if (isRequiredMutex) {
                    //参与互斥
                    String mutexTag = mutexDialog.getMutexTag();
                    // An empty or null custom tag falls back to dialog.
                    decorView.setTag(
                            R.id.mutex_window_tag,
                            TextUtils.isEmpty(mutexTag) ? "dialog" : mutexTag
                    );
                } else {
                    //不参与互斥，清除tag
                    decorView.setTag(R.id.mutex_window_tag, null);
                }
            }
        } else {
            //普通Dialog也需要参与互斥
            View decorView = MutexWindowHelper.getDecorView(dialog);
            if (decorView != null) {
                // Plain dialogs always take part, using the default tag.
                decorView.setTag(R.id.mutex_window_tag, "dialog");
            }
        }
    }
}

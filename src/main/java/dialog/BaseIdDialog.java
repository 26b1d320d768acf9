/*
 * Base for full-width dialogs bound to an Activity. The constructor sets the window layout and
 * makes the dialog cancelable by back but not by an outside touch. It then inflates the layout
 * named by getLayoutId() and installs it, so subclasses supply a layout id and wire their views in
 * an inflateContent override. show() and dismissSafely() check the activity and window state
 * before acting.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elbebex.idcamera.R;

import org.json.JSONObject;

import app.log.Logger;

public abstract class BaseIdDialog extends Dialog {

    public static final String TAG = BaseIdDialog.class.getSimpleName();
    public Activity activity;
    public View contentView;

    public static BaseIdDialog createQuitDialog(Activity activity, int source) {
        return new QuitDialog(activity, source);
    }

    public BaseIdDialog(@NonNull Activity activity) {
        super(activity, R.style.IDCustomDialog);
        this.activity = activity;
        applyWindowLayout();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Runs inside the superclass constructor, so a subclass override sees contentView but not
        // its own fields, which are assigned only after super() returns.
        inflateContent();
        setContentView(contentView);
    }

    public abstract int getLayoutId();


    public void inflateContent() {
        contentView = View.inflate(activity, getLayoutId(), null);
    }

    /**
     * Stretches the window to the screen width with wrap-content height and removes the decor
     * padding; any failure is logged rather than thrown.
     */
    public final void applyWindowLayout() {
        try {
            Window window = getWindow();
            if (null != window) {
                View v = window.getDecorView();
                v.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(wl);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void dismissSafely() {
        try {
            if (getWindow() != null && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                JSONObject params = new JSONObject();
                params.put("from", "back");
            } catch (Exception e) {
                Logger.logError(TAG, e.getMessage());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // Skips the call for a finishing activity or a dialog already on screen, so nothing is
        // shown for an activity that is closing.
        if (null != activity && activity instanceof Activity && !activity.isFinishing() && !isShowing()) {
            super.show();
        }
    }

}

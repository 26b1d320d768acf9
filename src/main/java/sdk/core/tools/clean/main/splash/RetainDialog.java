package sdk.core.tools.clean.main.splash;

import android.app.Dialog;
import android.widget.TextView;

/**
 * The dialog that asks a user who refused the agreement once more: its views, filled by the
 * splash, and what happens when the user agrees.
 */
public class RetainDialog {
    private static final RetainDialog INSTANCE = new RetainDialog();

    public Dialog dialog;
    public TextView titleView;
    public TextView contentView;
    public TextView agreeView;
    public TextView disagreeView;
    public Callback callback;

    public interface Callback {
        void onAgree();
    }

    public static RetainDialog getInstance() {
        return INSTANCE;
    }
}

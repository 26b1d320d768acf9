package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elbebex.core.dynamic.list.R;

import launcher.ActivityLauncher;

/**
 * Shown when a user who is not VIP opens a VIP card: the card is for VIP users; the button opens
 * the VIP page (action com.vip.ui.VipJumpActivity of this app).
 */
public class VipDialog {
    private final Context context;

    public VipDialog(Context context) {
        this.context = context;
    }

    public void show() {
        if (!ActivityLauncher.isContextValid(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dynamic_vip_dialog_title)
                .setMessage(R.string.dynamic_vip_dialog_message)
                .setNegativeButton(R.string.dynamic_vip_dialog_cancel, null)
                .setPositiveButton(R.string.dynamic_vip_dialog_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("com.vip.ui.VipJumpActivity");
                        intent.setPackage(context.getPackageName());
                        ActivityLauncher.safeStartActivity(context, intent);
                    }
                })
                .show();
    }
}

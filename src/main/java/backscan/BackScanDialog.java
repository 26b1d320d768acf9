package backscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elbebex.tools.clean.alone.R;

import android.preference.PreferenceManager;

import prefs.PrefStore;

/**
 * Offers the background scan once after a clean: turning it on lets the app scan for junk quietly
 * (settings_pref_scan). Either answer keeps the offer from showing again (back_scan_show).
 */
public class BackScanDialog {
    private final Activity activity;

    public BackScanDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        PrefStore.putBoolean("back_scan_show", true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.back_scan_title)
                .setMessage(R.string.back_scan_message)
                .setNegativeButton(R.string.back_scan_no, null)
                .setPositiveButton(R.string.back_scan_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putBoolean("settings_pref_scan", true).apply();
                    }
                })
                .show();
    }
}

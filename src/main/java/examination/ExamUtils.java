/*
 * Static helpers for formatting an IPv4 address, reading a stored preference, picking a result
 * tip, swapping fragments, and launching the in-app browser or the authorization activity with
 * access point details.
 */
package examination;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbebex.core.model.WkAccessPoint;
import com.elbebex.tools.security.R;

import log.Logger;

import core.AppContextHolder;

public class ExamUtils {
	public static String ipToString(int ipAddress) {
		return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
				+ ((ipAddress >> 16) & 0xFF) + "."
				+ ((ipAddress >> 24) & 0xFF);
	}

	static public String getPreference(Context a, String name, String key) {
		SharedPreferences sp = a.getSharedPreferences(name, Context.MODE_PRIVATE);
		// Returns null for a null or empty key, and also when nothing is stored under that key.
		if ((sp == null) || TextUtils.isEmpty(key)) {
			return null;
		}
		return sp.getString(key, null);
	}

    public static String getResultTip(int reslut, Context context) {
        if(reslut == 0) {
            return context.getString(R.string.exam_result_tip_normal_300);
        } else {
            return context.getString(R.string.exam_result_tip_normal_300);
        }
    }

    public static void showFragment(Activity activity, Bundle args, String frag, boolean removeCurrent) {
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Without removeCurrent, the change goes on the back stack with slide animations so Back
        // returns to the previous fragment; otherwise the fragment is replaced outright.
        if (!removeCurrent) {
            transaction.addToBackStack(null);
            transaction.setCustomAnimations(R.animator.framework_fragment_slide_left_enter_no_alpha,
                    R.animator.framework_fragment_slide_left_exit_no_alpha, R.animator.framework_fragment_slide_right_enter_no_alpha,
                    R.animator.framework_fragment_slide_right_exit_no_alpha);
        }
        transaction.replace(R.id.fragment_container, Fragment.instantiate(activity, frag, args));
        // Allows committing after the activity's state was saved, at the cost that the change can
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public static void openBrowser(Context context, String url){
        Intent intent = new Intent("wifi.intent.action.BROWSER",Uri.parse(url));
        // Limits the browser intent to this app's own package; if no activity matches,
        // startActivity throws to the caller.
        intent.setPackage(context.getPackageName());
        Bundle args = new Bundle();
        args.putBoolean("showoptionmenu",false);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void startAuthzActivity(Context context, WkAccessPoint ap, String ext) {
        Bundle args = new Bundle();
        args.putString("what", "connect");
        args.putString("ssid", ap.mSSID);
        args.putString("bssid", ap.mBSSID);
        args.putInt("security", ap.mSecurity);
        args.putInt("rssi", ap.mRSSI);
        args.putString("dhid", AppContextHolder.getInstance().getDhid());
        args.putString("uhid", AppContextHolder.getInstance().getUhid());
        // ext is added only when non-null; ap must not be null.
        if(ext != null) {
            args.putString("ext", ext);
        }
        Intent i = new Intent();
        i.setClassName(context, "com.elbebex.belsara.authz.AuthzActivity");
        i.putExtras(args);
        try {
            context.startActivity(i);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}

package app.fragment.util;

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

import com.elbebex.tools.security.R;

public class CommonUtils2 {
    /**
     * 将获得到的int类型的IP转换为String类型
     * 
     * @param paramInt
     *            int类型的ip
     * @return String类型的ip
     */
    public static String intToIpAddress(int paramInt) {
        return (paramInt & 0xFF) + "." + ((paramInt >> 8) & 0xFF) + "." +
                ((paramInt >> 16) & 0xFF) + "." + (paramInt >> 24 & 0xFF);
    }
    
    /**
     * Get value Form Shared Preferences
     * 
     * @param context activity Context
     * @param sharedPreferenceName Shared Preferences File Name
     * @param name key of the value
     * @return value of Name
     */
    public static String getSharedPreferenceString(Context context, String sharedPreferenceName,
            String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferenceName,
                Context.MODE_PRIVATE);
        // An empty key returns null without reading. A missing key also returns null.
        if ((sharedPreferences == null) || (TextUtils.isEmpty(name))) {
            return null;
        } else {
            return sharedPreferences.getString(name, null);
        }
    }
    
    /**
     * 打开碎片
     * 
     * @param activity
     * @param b 碎片的参数
     * @param className 碎片的类名
     * @param noBackStack true 不需要保存到返回栈中，false 需要动画，保存到返回栈中
     */
    public static void openFragment(Activity activity, Bundle b, String className,
            boolean noBackStack) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // When false, the replace goes on the back stack with slide animations, so back restores
        // the previous fragment. When true, there is no animation and no way back.
        if (!noBackStack) {
            tx.addToBackStack(null);
            tx.setCustomAnimations(R.animator.framework_fragment_slide_left_enter_no_alpha,
                    R.animator.framework_fragment_slide_left_exit_no_alpha,

                    R.animator.framework_fragment_slide_right_enter_no_alpha,
                    R.animator.framework_fragment_slide_right_exit_no_alpha);
        }

        // 根据类名实例化碎片，并传入参数
        Fragment f = Fragment.instantiate(activity, className, b);

        // 将 f 显示在 fragment_container 中
        tx.replace(R.id.fragment_container, f);
        // Allows committing after the activity saved its state without throwing. The change may
        // then be lost if the state is restored.
        tx.commitAllowingStateLoss();
    }

    /**
     * 打开插件浏览器
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {
    	Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
    	// Limits resolution to this app's own package. If no activity there handles the action,
    	// startActivity throws ActivityNotFoundException.
    	intent.setPackage(context.getPackageName());
    	Bundle bundle = new Bundle();
    	// 隐藏选项菜单
    	bundle.putBoolean("showoptionmenu", false);
    	intent.putExtras(bundle);
    	context.startActivity(intent);
    }
}

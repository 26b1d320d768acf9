package vipcore;

import android.text.TextUtils;
import android.widget.ImageView;

import com.elbebex.core.imageloader.WkImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The VIP header's helpers: the user's portrait, the masked phone number and the days to expiry.
 */
public class VipUtils {

    /**
     * Shows the portrait at the URL in each view, or the default art when there is none.
     */
    public static void loadPortrait(String url, int defaultRes, ImageView... views) {
        if (views == null) {
            return;
        }
        for (ImageView view : views) {
            if (view == null) {
                continue;
            }
            if (TextUtils.isEmpty(url)) {
                view.setImageResource(defaultRes);
            } else {
                WkImageLoader.loadImage(view.getContext(), url, view);
            }
        }
    }

    /** "138****5678" for "13812345678"; shorter numbers are returned as they are. */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * Whole days from today to the date (yyyy-MM-dd); 0 for today or an unreadable date, negative
     * once it has passed.
     */
    public static int daysUntil(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return (int) Math.round((end.getTime() - today.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
        } catch (Exception e) {
            return 0;
        }
    }
}

package statustext;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.tools.clean.alone.R;

/**
 * The title the connect header shows for a network type (16 mobile, 17 Wi-Fi) or a connect status
 * (13 no internet, 14 needs authentication); a status text given by the connect page wins.
 */
public class StatusTextUtils {

    public static String getTitle(Context context, int type, String text) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        switch (type) {
            case 16:
                return context.getString(R.string.tips_network_status_mobile_data_guide);
            case 17:
                return context.getString(R.string.tips_network_status_wifi);
            case 13:
                return context.getString(R.string.tips_network_status_offline);
            case 14:
                return context.getString(R.string.tips_network_status_auth);
            default:
                return context.getString(R.string.tips_network_status_nonetwork);
        }
    }
}

package garvitia;

import android.content.Context;

import com.elbebex.core.downloadnewguideinstall.GarviTiaInfoBean;

import java.util.ArrayList;

import common.EventCallback;

/**
 * Loads the downloads the install guide can show, off the main thread: the first count of the
 * downloaded (status 200) ones still pending. The callback gets 1 with the list, or 0 with none.
 */
public class GarviTiaLoader {

    public void load(final Context context, final String from, final int count, final EventCallback callback) {
        new Thread(() -> {
            ArrayList<GarviTiaInfoBean> result = new ArrayList<>();
            for (GarviTiaInfoBean bean : new GarviTiaDao().getPending(context)) {
                if (bean.getStatus() == 200 && result.size() < count) {
                    result.add(bean);
                }
            }
            callback.onResult(result.isEmpty() ? 0 : 1, from, result);
        }).start();
    }
}

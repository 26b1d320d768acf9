/*
 * Sends each tracking URL in its list one after another on whichever thread runs it. URLs on the
 * tracking domain are first stamped with the current time.
 */
package ad.event;

import android.text.TextUtils;

import adlog.AdLog;

import java.util.List;

public class AdEventTask implements Runnable {

    public final String
            domain = "adtrack.example";
    public List<String> urls;

    public AdEventTask(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public void run() {
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                // Empty or null entries are skipped without ending the loop.
                if (TextUtils.isEmpty(url)) continue;

                // 只要url 包含 domain, 就需要加上 &curtime=xxx
                if (url.contains(domain)) {
                    // The stamp is added at most once; a domain URL that already carries &curtime=
                    // is sent unchanged. Example: a domain URL ending ?id=7 goes out as
                    // ?id=7&curtime= followed by System.currentTimeMillis().
                    if (!url.contains("&curtime=")) {
                        url = url + "&curtime=" + System.currentTimeMillis();
                    }
                }
                // Each send has its own try, so an exception from one URL is printed and the loop
                // continues with the next.
                try {
                    AdEventHttpRequest request = new AdEventHttpRequest(url);
                    boolean flag = request.send();
                    AdLog.log("AdEventHttpGetTask url post is success = " + flag + " url = " + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

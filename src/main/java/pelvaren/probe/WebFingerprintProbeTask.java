/*
 * Downloads each URL through ProbeClient and records the page text and its MD5 digest in arrays
 * aligned with urls by index. It then returns one ItemSummary per URL, in input order. A URL whose
 * fetch throws or returns null keeps null page and digest entries instead of being dropped.
 */
package pelvaren.probe;

import java.util.ArrayList;

import app.model.ItemSummary;

import scanner.ProbeClient;
import util.DebugLog;

public class WebFingerprintProbeTask implements ProbeTask<ArrayList<ItemSummary>> {

    public String[] urls;
    public String[] pages;
    public String[] md5s;


    public WebFingerprintProbeTask(String[] urls) {
        this.urls = urls;
        // Arrays are sized to urls so that index i in each refers to the same URL. A null urls
        // array throws here.
        pages = new String[urls.length];
        md5s = new String[urls.length];
    }

    @Override
    public ArrayList<ItemSummary> call() throws Exception {
        DebugLog.info("--->", "WebFingerPrint A");
        fetchPages();
        DebugLog.info("--->", "WebFingerPrint B");
        return buildFingerprints();
    }


    public final void fetchPages() {
        String pageData = null;
        for (int i = 0; i < urls.length; i++) {
            String url = urls[i];
            try {
                pageData = ProbeClient.fetchPage(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pageData != null) {
                pages[i] = pageData;
                md5s[i] = util.HashUtil.digest(pages[i], "MD5");
            }
            // Reset so a failed fetch does not reuse the previous URL's page. For example, if URL
            // 1 throws, entry 1 stays null instead of copying URL 0's data.
            pageData = null;
        }
    }


    public final ArrayList<ItemSummary> buildFingerprints() {
        ArrayList<ItemSummary> fingerprints = new ArrayList<>(urls.length);
        for (int i = 0; i < urls.length; i++) {
            fingerprints.add(new ItemSummary(urls[i], pages[i], md5s[i]));
        }
        return fingerprints;
    }
}

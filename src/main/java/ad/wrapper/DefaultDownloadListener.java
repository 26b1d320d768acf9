package ad.wrapper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import adutil.AdLog;

/**
 * The download listener of the CSJ ads that need none of their own: it logs each step.
 */
public class DefaultDownloadListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("ad", "download active " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("ad", "download paused " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("ad", "download failed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdLog.log("ad", "download finished " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdLog.log("ad", "installed " + appName);
    }
}

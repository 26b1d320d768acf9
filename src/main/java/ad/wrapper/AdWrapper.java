package ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import adcore.AdDisplayInfo;
import adcore.DownloadInfo;

/**
 * Base of the CSJ ad wrappers: holds the network's ad (ad, the same object as material) with the
 * tag and tab it was loaded for, and passes its show, click, video and close events on through
 * the displayable ad's listeners.
 */
public abstract class AdWrapper<T, K, V> extends AdDisplayInfo<T, K, V> {
    public T ad;
    public String tag;
    public String tabName;
    public List<String> imageUrls;
    public DownloadCallback downloadCallback;
    public VideoCallback videoCallback;
    public boolean downloadDone;
    public boolean installed;
    /** 0 = not bid, 1 = won, 3 = lost. */
    public int bidState;

    /** Told how a download-type ad's app download goes. */
    public interface DownloadCallback {
        void onStart(DownloadInfo info);

        void onActive(DownloadInfo info);

        void onPause(DownloadInfo info);

        void onFail(DownloadInfo info);

        void onFinish(DownloadInfo info);

        void onInstalled();
    }

    /** Told how a video ad plays. */
    public interface VideoCallback {
        void onLoad(AdWrapper ad);

        void onError(int code, String message);

        void onStart(AdWrapper ad);

        void onPause(AdWrapper ad);

        void onContinue(AdWrapper ad);

        void onProgressUpdate(long current, long duration);

        void onComplete(AdWrapper ad);
    }

    @Override
    public void attach(T ad) {
        super.attach(ad);
        this.ad = ad;
        this.tag = getLogTag();
    }

    public String getAdId() {
        return getDi();
    }

    public String logTag() {
        return tag;
    }

    @Override
    public void show(Activity activity) {
        showAd(activity);
    }

    /** Shows the ad over the activity; each wrapper shows its network's ad. */
    public void showAd(Activity activity) {
    }

    /** The ad was closed by the app rather than by the user. */
    public void closeAd() {
        onAdClose();
    }

    @Override
    public void closeAds() {
        closeAd();
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public View getAdView2(Context context) {
        return null;
    }

    public int getCreativeType() {
        return 1;
    }

    public int getImageMode2() {
        return 0;
    }

    public boolean isAppDownload() {
        return false;
    }

    public String getIconUrl() {
        return "";
    }

    public String getInteractionTypeCode() {
        return "1";
    }

    public String getDescription2() {
        return "";
    }

    public int getInteractionType2() {
        return 0;
    }

    public String getButtonText2() {
        return "";
    }

    public String getLogoUrl() {
        return getLogo();
    }

    public void bindLogo(ImageView view, int size) {
    }

    /** Shows the ad's view in the container and binds it, which reports the ad shown. */
    @Override
    public void showInGroup(ViewGroup group) {
        super.showInGroup(group);
        View view = getAdView2(group.getContext());
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        group.removeAllViews();
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        registerView(group, clickViews, new ArrayList<View>());
    }

    /** Binds the ad to the views that show it; the network reports the show and the clicks. */
    public void registerView(ViewGroup view, List<View> clickArray, List<View> creativeViewArray) {
    }

    public void notifyWin(Double eCPM) {
        bidState = 1;
    }

    public void notifyLoss(double eCPM, String reason, String source) {
        bidState = 3;
    }

    public void notifyBiddingLoss(int eCPM, String reason, int winBidder) {
        bidState = 3;
    }

    public void onBidLose(int biddingEcpm, int serverCategory) {
        bidState = 3;
    }

    public int getBidState() {
        return bidState;
    }

    @Override
    public void onBiddingLoss(int lossPrice, String reason, int winSdkType) {
        super.onBiddingLoss(lossPrice, reason, winSdkType);
        notifyBiddingLoss(lossPrice, reason, winSdkType);
    }

    @Override
    public void onBiddingWin(int price, int reason) {
        super.onBiddingWin(price, reason);
        notifyWin((double) price);
    }
}

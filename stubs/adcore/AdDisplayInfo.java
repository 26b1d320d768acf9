package adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import admodel.AdInfo;

/**
 * Stand-in for the in-house ad SDK's displayable ad (an ad service, not rebuilt): a loaded ad
 * (material, the network's ad object) that can be shown in an activity or a container, and that
 * passes its events (shown, clicked, video complete, rewarded, closed) to the listeners set on it.
 * The network wrappers of the app extend it and show the material.
 */
public class AdDisplayInfo<T, K, V> extends AdInfo<T, K, V> {
    public T material;
    public Object adParams;
    public String turnsState;
    public InteractionListener adListener;
    public EventListener eventListener;
    public CloseListener closeListener;
    public boolean shown;
    public boolean closed;

    /** The splash-style listener: shown, clicked, skipped or over. */
    public interface InteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();
    }

    /** Every event of an ad. */
    public interface EventListener {
        void onAdClicked(View view);

        void onAdShow();

        void onAdCreativeClick(View view);

        void onError(int errorCode, String message);

        void onClose();

        void onReward(boolean valid);

        void onVideoComplete();
    }

    /** The network's callback, as the SDK hands it to a wrapper. */
    public interface AdCallback extends EventListener {
    }

    /** Told when an interstitial closes. */
    public interface CloseListener {
        void onAdClose();
    }

    /** Gives this ad the network's ad object. */
    public void attach(T ad) {
        material = ad;
    }

    public void setInteractionListener(InteractionListener listener) {
        adListener = listener;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void setListener(AdCallback listener) {
        eventListener = listener;
    }

    /** Shows the ad over the activity; a wrapper shows its material. */
    public void show(Activity activity) {
    }

    /** Shows the ad in a container; a wrapper shows its material. */
    public void showInGroup(ViewGroup group) {
    }

    public void show(ViewGroup group) {
        showInGroup(group);
    }

    public boolean isBiddingAd() {
        return getBidType() == 3;
    }

    public int getBidPrice() {
        return getPrice();
    }

    public void onBiddingLoss(int lossPrice, String reason, int winSdkType) {
        notifyLose(lossPrice, reason, winSdkType);
    }

    public void onBiddingWin(int price, int reason) {
    }

    public void onAdPrepared() {
    }

    public void onAdReady() {
    }

    public void onAdShow() {
        if (shown) {
            return;
        }
        shown = true;
        setUsed(true);
        if (eventListener != null) {
            eventListener.onAdShow();
        }
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    public void onAdClick(View view) {
        if (eventListener != null) {
            eventListener.onAdClicked(view);
        }
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void onCreativeClick(View view) {
        if (eventListener != null) {
            eventListener.onAdCreativeClick(view);
        }
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void onVideoStart() {
    }

    public void onVideoComplete() {
        if (eventListener != null) {
            eventListener.onVideoComplete();
        }
    }

    public void onVideoError() {
        onError(-1, "video error");
    }

    public void onReward(boolean valid) {
        if (eventListener != null) {
            eventListener.onReward(valid);
        }
    }

    public void onError(int code, String message) {
        if (eventListener != null) {
            eventListener.onError(code, message);
        }
    }

    public void onAdClose() {
        onAdClosed();
    }

    /** The ad is over; an interstitial's close goes to its close listener, others' to the event listener. */
    public void onAdClosed() {
        if (closed) {
            return;
        }
        closed = true;
        if (closeListener != null) {
            closeListener.onAdClose();
        } else if (eventListener != null) {
            eventListener.onClose();
        }
        if (adListener != null) {
            adListener.onAdSkip();
        }
    }

    /** Closes the ad if it is up. */
    public void closeAds() {
    }

    public void release() {
    }
}

/*
 * Adapts one native feed ad from the ad SDK to the AdWrapper base class. It exposes the ad's
 * title, images, icon, logo, view, creative type and interaction type, with fallbacks when no ad
 * is held. registerView is where tracking starts: it runs the base registration, builds the
 * interaction, download and video listeners once each, attaches them to the ad and then registers
 * the views. SDK events then reach the base class hooks, downloadCallback and videoCallback. The
 * download listener keeps progress in the shared downloadInfo object and uses the inherited
 * downloadDone and installed flags so that finish and install are each reported once per download.
 */
package ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import adcore.DownloadInfo;
import logging.Logger;
import logo.LogoHelper;

public class FeedAdWrapper extends AdWrapper<TTFeedAd, View, Object> {

    /**
     * Built on the first registerView call and reused by later calls; it forwards clicks, creative
     * clicks and shows to the base class onAdClick, onCreativeClick and onAdShow.
     */
    public TTNativeAd.AdInteractionListener interactionListener;


    /**
     * 下载模式监听
     */
    public TTAppDownloadListener downloadListener;


    /**
     * 视频监听
     */
    public TTFeedAd.VideoAdListener videoListener;


    /**
     * One mutable instance lives as long as the wrapper, and every download callback receives this
     * same object, so a receiver that keeps it sees later status and byte updates.
     */
    public DownloadInfo downloadInfo = new DownloadInfo();

    /**
     * Walks the view's context chain through getBaseContext until it reaches an Activity. It
     * returns null for a null view, or when the chain ends at a context that is not a
     * ContextWrapper. For example, a ContextThemeWrapper around an Activity yields that Activity
     * after one unwrap.
     */
    public final Activity findActivity(ViewGroup dislikeView) {
        Context context = dislikeView == null ? null : dislikeView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Without an ad the result is null, unlike the empty list returned when the ad has no
        // images.
        if(ad == null) return null;

        // The list is built once and cached in imageUrls; later calls return the cached list
        // without reading the ad again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();

            List<TTImage> list = ad.getImageList();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    TTImage image = list.get(j);
                    String ur = image.getImageUrl();
                    // TextUtils.isEmpty treats null and "" alike, so entries without a URL are
                    // skipped and the result may be shorter than the image list.
                    if (!TextUtils.isEmpty(ur)) {
                        imageUrls.add(ur);
                    }
                }
            }
        }
        return imageUrls;
    }

    @Override
    public View getAdView2(Context context) {
        if(ad == null) return null;

        return ad.getAdView();
    }

    @Override
    public int getCreativeType() {
        if(ad == null) return 1;

        // Maps the ad's image mode to the wrapper's creative type: 3 gives 2, 5 gives 4, and 4
        // gives 3 only when at least three usable image URLs exist. For example, mode 4 with two
        // URLs falls back to 1, as do other modes and a missing ad.
        int type =  ad.getImageMode();
        switch (type) {
            case 3:
                return 2;
            case 5:
                return 4;
            case 4:
                List<String> list = getImageUrls();
                if(list != null && list.size() >= 3) {
                    return 3;
                }
                return 1;
            default:
                return 1;
        }
    }


    @Override
    public void notifyLoss(double eCPM, String reason, String source) {
        // The base class is told first; the SDK is then told of the loss with the same reason and
        // source, with null as the first argument rather than eCPM.
        super.notifyLoss(eCPM, reason, source);
        if(ad != null) {
            ad.loss(null, reason, source);
        }
    }

    @Override
    public void notifyWin(Double eCPM) {
        // Same order as notifyLoss: base bookkeeping first, then the SDK win call with a null
        // argument.
        super.notifyWin(eCPM);
        if(ad != null) {
            ad.win(null);
        }
    }

    @Override
    public int getImageMode2() {
        if (ad == null) return 0;

        return ad.getImageMode();
    }

    @Override
    public String getTitle() {
        if(ad == null) return "";

        return ad.getTitle();
    }

    @Override
    public boolean isAppDownload() {
        return ad != null && ad.getInteractionType() == 4;
    }

    @Override
    public void registerView(ViewGroup view, List<View> clickArray, List<View> creativeViewArray) {
        // The base registration runs even when no ad is held; only the SDK wiring below is
        // skipped.
        super.registerView(view, clickArray, creativeViewArray);

        if(ad == null) return;

        // Created once and kept, so repeated registerView calls attach the same listener instead
        // of building new ones.
        if (interactionListener == null) {
            interactionListener = new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    Logger.info("onAdClicked");
                    onAdClick(view);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    Logger.info("onAdCreativeClick");
                    onCreativeClick(view);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.info("onAdShow " + logTag());
                    FeedAdWrapper.this.onAdShow();
                }
            };
        }

        // Only ads of interaction type 4, the isAppDownload case, get an activity and a download
        // listener; findActivity may hand the SDK null when the view's context chain holds no
        // Activity.
        if (ad.getInteractionType() == 4) {
            ad.setActivityForDownloadApp(findActivity(view));
            if (downloadListener == null) {
                downloadListener = new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        Logger.info("onIdle");
                        // Status -1 is the marker that onDownloadActive checks, so a download that
                        // becomes active after idle reports onStart again.
                        downloadInfo.status = -1;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("onDownloadActive");
                        // onStart fires only on the first active event after onIdle; later
                        // progress events go straight to onActive.
                        if(downloadInfo.status == -1 && downloadCallback != null) {
                            downloadCallback.onStart(downloadInfo);
                        }

                        // Clearing both flags lets a new download after a finish or install report
                        // onFinish and onInstalled again.
                        downloadDone = false;
                        installed = false;

                        downloadInfo.status = 2;
                        downloadInfo.currentBytes = currBytes;
                        downloadInfo.totalBytes = totalBytes;

                        if(downloadCallback != null) {
                            downloadCallback.onActive(downloadInfo);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("onDownloadPaused");
                        downloadInfo.status = 4;

                        downloadInfo.currentBytes = currBytes;
                        downloadInfo.totalBytes = totalBytes;

                        if(downloadCallback != null) {
                            downloadCallback.onPause(downloadInfo);
                        }

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.info("onDownloadFailed");
                        downloadInfo.status = 16;
                        downloadInfo.currentBytes = currBytes;
                        downloadInfo.totalBytes = totalBytes;

                        if(downloadCallback != null) {
                            downloadCallback.onFail(downloadInfo);
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.info("onDownloadFinished");
                        downloadInfo.status = 8;
                        // Current bytes are set to the total so the progress reads as complete.
                        downloadInfo.currentBytes = totalBytes;
                        downloadInfo.totalBytes = totalBytes;

                        // downloadDone is set only when a callback actually received onFinish.
                        // Repeated finish events are suppressed, but a callback attached later can
                        // still get it.
                        if(!downloadDone) {
                            if(downloadCallback != null) {
                                downloadCallback.onFinish(downloadInfo);
                                downloadDone = true;
                            }
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.info("onInstalled");
                        // installed is set even when no callback is attached, so the install is
                        // reported at most once until onDownloadActive clears the flag.
                        if(!installed) {
                            installed = true;
                            if(downloadCallback != null) {
                                downloadCallback.onInstalled();
                            }
                        }
                    }
                };
            }
            ad.setDownloadListener(downloadListener);
        }

        // Only image mode 5, which getCreativeType maps to 4, gets the video listener.
        if(ad.getImageMode() == 5) {
            if(videoListener == null) {
                videoListener = new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ad) {
                        Logger.info("onVideoLoad");
                        if(videoCallback != null) {
                            videoCallback.onLoad(FeedAdWrapper.this);
                        }
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        Logger.info("onVideoError");
                        if(videoCallback != null) {
                            // The SDK's extra code becomes the message string; for example,
                            // extraCode 7 is passed as "7".
                            videoCallback.onError(errorCode, "" + extraCode);
                        }
                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ad) {
                        Logger.info("onVideoAdStartPlay");
                        if(videoCallback != null) {
                            videoCallback.onStart(FeedAdWrapper.this);
                        }
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ad) {
                        Logger.info("onVideoAdPaused");
                        if(videoCallback != null) {
                            videoCallback.onPause(FeedAdWrapper.this);
                        }
                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ad) {
                        Logger.info("onVideoAdContinuePlay");
                        if(videoCallback != null) {
                            videoCallback.onContinue(FeedAdWrapper.this);
                        }
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                        Logger.info("onProgressUpdate");
                        if(videoCallback != null) {
                            videoCallback.onProgressUpdate(current, duration);
                        }
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ad) {
                        Logger.info("onVideoAdComplete");
                        if(videoCallback != null) {
                            videoCallback.onComplete(FeedAdWrapper.this);
                        }
                    }
                };
            }
            ad.setVideoAdListener(videoListener);
        }
        // Registration comes last, so the interaction, download and video listeners are already
        // attached when the SDK starts tracking the views.
        ad.registerViewForInteraction(view, clickArray, creativeViewArray, interactionListener);
    }

    @Override
    public String getIconUrl() {
        // Returns "" when there is no ad or no icon, so callers get a string instead of null in
        // those cases.
        if (ad == null || ad.getIcon() == null) return "";

        return ad.getIcon().getImageUrl();
    }

    @Override
    public String getInteractionTypeCode() {
        if (ad == null) {
            return "1";
        }

        // Maps SDK interaction types to string codes: 4 gives "3" and 5 gives "4"; any other type,
        // and a missing ad, give "1".
        switch (ad.getInteractionType()) {
            case 4:
                return "3";

            case 5:
                return "4";

            default:
                return "1";
        }
    }

    @Override
    public String getDescription2() {
        if (ad == null) return "";

        return ad.getDescription();
    }

    @Override
    public int getInteractionType2() {
        if (ad == null) return 0;
        return ad.getInteractionType();
    }

    @Override
    public String getButtonText2() {
        if (ad == null) return "";

        return ad.getButtonText();
    }

    @Override
    public void bindLogo(ImageView view, int size) {
        // The SDK logo bitmap decides visibility for both paths: with no bitmap the view is hidden
        // even when LogoHelper is enabled.
        if (ad == null || ad.getAdLogo() == null) {
            view.setVisibility(View.GONE);
            return;
        }

        // When LogoHelper is enabled, the logo is loaded from getLogoUrl instead of using the SDK
        // bitmap.
        if (LogoHelper.isEnabled()) {
            LogoHelper.load(view, getLogoUrl());
        } else {
            view.setImageBitmap(ad.getAdLogo());
        }
    }
}

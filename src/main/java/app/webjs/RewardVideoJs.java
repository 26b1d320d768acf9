/*
 * Loads a reward video for a page and reports each stage back as a browser event. loadRewardVideo
 * builds a task name from a prefix and the page's scene, and the loader's listener calls the
 * notify methods. Those build a script through dispatchEvent or dispatchEventWithDetail and run it
 * with evaluateScript. A script runs on the web view's thread only while the web view exists and
 * its activity is not finishing, checked before and after posting.
 */
package app.webjs;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import ads.RewardVideo;

import org.json.JSONObject;

import reward.RewardVideoLoader;

/**
 * js加载激励视频，通过回调事件通知js处理结果。
 */
public class RewardVideoJs {

    public WebView webView;

    public RewardVideoJs(WebView webView) {
        this.webView = webView;
    }

    /**
     * 通过调用js的方式通知前端
     *
     * @param dispatchMethodName 方法名
     * @param event              事件
     */
    public final void dispatchEvent(String dispatchMethodName, String event) {
        // The script calls a page function of the given name if one is defined; otherwise it
        // defines that function to fire a plain window event and calls it. Example: notifyClose
        // calls dispatchRewardVideoClose, or defines one that dispatches rewardVideoAdClose.
        String format = "if (%s != undefined){%s();} else{" +
                "  function %s() {" +
                "    var evt = document.createEvent('HTMLEvents');" +
                "    evt.initEvent('%s', false, true);" +
                "    window.dispatchEvent(evt);" +
                "  }" +
                "  %s();" +
                "}";
        // The function name fills four of the slots and the event name the fourth slot, in the
        // order they appear in the format.
        String callEvent = String.format(format, dispatchMethodName, dispatchMethodName, dispatchMethodName, event, dispatchMethodName);
        evaluateScript(callEvent);
    }

    public final void dispatchEventWithDetail(String functionName, String eventName, String errorCode, String errorMsg) {
        // code 和 msg 以转义后的 js 字符串传入，避免破坏脚本
        String format = "if (%s != undefined){%s();} else{" +
                "  function %s() {" +
                "    var evt = new CustomEvent('%s', {detail:{" +
                "code:%s, msg:%s}" +
                "});" +
                "    window.dispatchEvent(evt);" +
                "  }" +
                "  %s();" +
                "}";

        // JSONObject.quote turns code and message into quoted, escaped JS strings, so detail.code
        // and detail.msg arrive as strings and their text cannot end the script early.
        String callLoaded = String.format(format, functionName, functionName,
                functionName, eventName, JSONObject.quote(errorCode), JSONObject.quote(errorMsg), functionName);
        evaluateScript(callLoaded);
    }

    public final void notifyClose() {
        dispatchEvent("dispatchRewardVideoClose", "rewardVideoAdClose");
    }

    public final void notifyError(String errorCode, String errorMsg) {
        dispatchEventWithDetail("dispatchRewardVideoError", "rewardVideoAdError", errorCode, errorMsg);
    }

    public final void notifyLoaded() {
        dispatchEvent("dispatchRewardVideoLoaded", "rewardVideoAdLoaded");
    }

    public final void notifyShow() {
        dispatchEvent("dispatchRewardVideoShow", "rewardVideoAdShow");
    }

    public final void notifyPlayComplete() {
        dispatchEvent("dispatchRewardVideoPlayComplete", "rewardVideoPlayComplete");
    }

    /**
     * A null web view, or one whose context is not an activity, counts as gone, so no script runs
     * for it.
     */
    public final boolean isActivityGone() {
        if (webView != null && webView.getContext() instanceof Activity) {
            return ((Activity) webView.getContext()).isFinishing();
        } else {
            return true;
        }
    }

    /**
     * Checked before posting to skip needless work and again inside the runnable, since the
     * activity may finish in between; the javascript: prefix is added here, so callers pass bare
     * script.
     */
    public final void evaluateScript(final String script) {
        if (webView != null && !isActivityGone()) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null && !isActivityGone()) {
                        webView.evaluateJavascript("javascript:" + script, null);
                    }
                }
            });
        }
    }

    public void loadRewardVideo(JSONObject jsonObject) {
        // Example: scene home gives task reward_task_home, or reward_task_wnb_home when
        // businessType is wnb.
        String businessType = jsonObject.optString("businessType");
        String taskNameParam = "reward_task_";
        if (!TextUtils.isEmpty(businessType) && "wnb".equals(businessType)) {
            taskNameParam = "reward_task_wnb_";
        }

        String scene = jsonObject.optString("scene");
        if (TextUtils.isEmpty(scene)) {
            // A missing scene is reported to the page as error -2 through the error event, and
            // nothing is loaded.
            notifyError("-2", "scene is null");
            return;
        }

        // The listener forwards loaded, show, close, play complete and error to the page after the
        // parent behavior; onSkip and onClick send nothing.
        RewardVideoLoader.load((Activity) webView.getContext(), taskNameParam + scene, new RewardVideo.RewardListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                notifyLoaded();
            }

            @Override
            public void onShow() {
                super.onShow();
                notifyShow();
            }

            @Override
            public void onClose() {
                super.onClose();
                notifyClose();
            }

            @Override
            public void onClick() {
                super.onClick();
            }

            @Override
            public void onPlayComplete(boolean hasReward) {
                super.onPlayComplete(hasReward);
                // The reward flag is not forwarded; the page only learns that play has completed.
                notifyPlayComplete();
            }

            @Override
            public void onError(String retCode, String retMsg) {
                super.onError(retCode, retMsg);
                // The loader's error code and message reach the page unchanged in the event
                // detail.
                notifyError(retCode, retMsg);
            }
        });
    }

}

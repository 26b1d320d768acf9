/*
 * Relays the display events of one shown ad to the scene callback of its owning AdLoadCallback,
 * and records the reward outcome on that owner so later events can report it. onReward stores the
 * flag that onClose and onVideoComplete read, so a reward reported after those events is not
 * reflected in them.
 */
package ad.config2;

import android.view.View;

import adcore.AdDisplayInfo;
import ff.SceneAd.Callback;
import of.RewardManager;

public class AdEventListener implements AdDisplayInfo.EventListener {

    public final AdLoadCallback owner;

    public AdEventListener(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view) {
    }

    @Override
    public void onAdShow() {
        // 广告展示
        Callback sceneCallback = owner.sceneCallback;
        if (sceneCallback != null) {
            sceneCallback.onShown();
        }
    }

    @Override
    public void onAdCreativeClick(View view) {
    }

    @Override
    public void onError(int errorCode, String s) {
    }

    @Override
    public void onClose() {
        // 广告关闭
        Callback sceneCallback = owner.sceneCallback;
        if (sceneCallback != null) {
            // The choice between rewarded-close and not-rewarded comes from the flag onReward set,
            // which stays false if onReward never fired for this owner.
            if (AdLoadCallback.isRewarded(owner)) {
                sceneCallback.onRewardedClosed();
            } else {
                sceneCallback.onNotRewarded();
            }

            sceneCallback.onClosed();
        }
    }

    @Override
    public void onReward(boolean valid) {
        AdLoadCallback.setRewarded(owner, valid);
        // The owner's flag is set either way, but RewardManager is told only once it reports that
        // it is initialized.
        if (RewardManager.isInitialized()) {
            RewardManager.getInstance().onReward(valid);
        }
    }

    @Override
    public void onVideoComplete() {
        // 广告看完.
        Callback sceneCallback = owner.sceneCallback;
        if (sceneCallback != null) {
            sceneCallback.onVideoCompleted(AdLoadCallback.isRewarded(owner));
        }
    }
}

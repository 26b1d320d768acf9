package md;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adcore.AdDisplayInfo;
import adloader.AdLoadManager;
import adlog.AdLog;
import loader.BidListener;

/**
 * Stand-in for the in-house ad SDK's per-screen ad loader (an ad service, not rebuilt). A scene id
 * names a placement (FullScreenAdManager.placementOf); with a container the placement's ad is
 * shown in it (the container appears), without one it is shown over the activity. While the
 * screen is paused nothing is shown.
 */
public class FullScreenAdLoader {
    private boolean paused;
    private boolean destroyed;
    private AdDisplayInfo current;

    /** What the loader is doing for a scene: its placement, whether its ad is up, and whether the screen is paused. */
    public static class State {
        public final int sceneId;
        public final String placement;
        public final boolean shown;
        public final boolean paused;

        State(int sceneId, String placement, boolean shown, boolean paused) {
            this.sceneId = sceneId;
            this.placement = placement;
            this.shown = shown;
            this.paused = paused;
        }

        @Override
        public String toString() {
            return "scene " + sceneId + " " + placement + " shown=" + shown + " paused=" + paused;
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public State getState(int sceneId) {
        return new State(sceneId, FullScreenAdManager.placementOf(sceneId), current != null && current.shown, paused);
    }

    public void showAd(Context context, final ViewGroup container, int sceneId) {
        final String placement = FullScreenAdManager.placementOf(sceneId);
        if (context == null || placement == null) {
            return;
        }
        AdLoadManager.getInstance().loadAds(context, placement, new BidListener<AdDisplayInfo>() {
            @Override
            public void onSuccess(List<AdDisplayInfo> list) {
                if (destroyed || paused) {
                    return;
                }
                current = list.get(0);
                if (container != null) {
                    current.showInGroup(container);
                    container.setVisibility(View.VISIBLE);
                } else if (context instanceof Activity) {
                    current.show((Activity) context);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                AdLog.log(placement, "no ad: " + code + " " + msg);
            }
        });
    }
}

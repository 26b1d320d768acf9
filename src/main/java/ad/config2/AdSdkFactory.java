/*
 * Implements the SDK delegate by handing out this app's scene strategy, JSON adapter, listener
 * wrapper, reporter and per-placement config. The getters that build objects create a new one on
 * every call rather than caching it. The hooks for extra params, slots and custom options return
 * null.
 */
package ad.config2;

import android.content.Context;

import java.util.List;
import java.util.Map;

import adconfig.AdConfigController;
import adsdk.AdCustomOptions;
import adsdk.AdReporter;
import adsdk.AdSdkDelegate;
import adsdk.JsonConverter;
import adsdk.SceneStrategy;
import loader.BidListener;
import json.JsonUtil;
import proxy.ListenerProxy;

public class AdSdkFactory implements AdSdkDelegate {

    public final Context context;

    public AdSdkFactory(Context context) {
        this.context = context;
    }

    @Override
    public SceneStrategy getSceneStrategy() {
        // A new strategy on each call; none of its decisions read the stored context, so separate
        // instances answer alike.
        return new AdSceneStrategy(context);
    }

    @Override
    public Map<String, String> getExtraParams() {
        return null;
    }


    @Override
    public String getSlot(String placementId) {
        return null;
    }

    @Override
    public JsonConverter getJsonConverter() {
        // A thin adapter that forwards every conversion to JsonUtil unchanged.
        return new JsonConverter() {
            @Override
            public Map<String, Object> toMap(String placementId) {
                return JsonUtil.toMap(placementId);
            }

            @Override
            public String toJson(Object oData) {
                return JsonUtil.toJson(oData);
            }

            @Override
            public List<String> toList(String data, Class<String> clz) {
                return JsonUtil.toList(data, clz);
            }
        };
    }


    @Override
    public AdCustomOptions getCustomOptions() {
        return null;
    }

    @Override
    public BidListener wrapListener(Context context, BidListener listener, String slotId, boolean isPrefetch) {
        // Wraps the SDK's bid listener in a ListenerProxy that carries the slot id and prefetch
        // flag.
        return new ListenerProxy<>(context, listener, slotId, isPrefetch);
    }

    @Override
    public AdReporter getReporter() {
        return new AdReporterImpl();
    }

    /**
     * 每个广告对应的配置项
     *
     * @param placementId 广告对应的scene/slot
     */
    @Override
    public AdConfigController getAdConfig(String placementId) {
        // Null comes back for any placement the mapper's chain does not route.
        return AdConfigMapper.getConfigForScene(placementId);
    }
}

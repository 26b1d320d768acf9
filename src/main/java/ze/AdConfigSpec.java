package ze;

import adconfig.AdConfigController;

/**
 * What the ad SDK reads from an ad config: strategies, switches and timings per placement.
 * The configs implement it under one of two sets of names (isPlacementSupported or isEnabled,
 * getOnetoMultiNum or getOneToMultiNum, getWholeSwitch or getSwitch, getParallelStrategy or
 * getAdStrategy, getResponseTimeout or getTimeout); each name hands on to the other one, so a
 * config implements one name of each pair.
 */
public interface AdConfigSpec extends AdConfigController {
    double getHighWeight();

    default boolean isPlacementSupported(String placementId) {
        return isEnabled(placementId);
    }

    default boolean isEnabled(String placementId) {
        return isPlacementSupported(placementId);
    }

    int getPriorityCacheSize(String placementId, String adType);

    int getPriorityDelayTime();

    default String getParallelStrategy(String placementId, String adType) {
        return getAdStrategy(placementId, adType);
    }

    default String getAdStrategy(String placementId, String adType) {
        return getParallelStrategy(placementId, adType);
    }

    default int getWholeSwitch(String placementId) {
        return getSwitch(placementId);
    }

    default int getSwitch(String placementId) {
        return getWholeSwitch(placementId);
    }

    default int getOnetoMultiNum(String placementId) {
        return getOneToMultiNum(placementId);
    }

    default int getOneToMultiNum(String placementId) {
        return getOnetoMultiNum(placementId);
    }

    long getOverdueTime(int adType);

    default long getResponseTimeout() {
        return getTimeout();
    }

    default long getTimeout() {
        return getResponseTimeout();
    }

    boolean isNormalUseHighClose();

    @Override
    default long getResponseTimeTotal() {
        return getResponseTimeout();
    }

    @Override
    default boolean checkScene(String placement) {
        return isPlacementSupported(placement);
    }

    @Override
    default int getStatus(String placement) {
        return getWholeSwitch(placement);
    }
}

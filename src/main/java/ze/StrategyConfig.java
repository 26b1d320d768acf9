package ze;

import adconfig.AdConfigController;

/**
 * The zdd ad configs' form of the ad config: strategies, switches and timings per placement.
 */
public interface StrategyConfig extends AdConfigController {
    boolean isEnabled(String posId);

    int getOneToMultiNum(String posId);

    int getWholeSwitch(String tabId);

    String getParallelStrategy(String tabId, String posId);

    boolean isNormalUseHighClose();

    double getHighWeight();

    long getTotalRespTime();

    long getSdkOverdue(int type);

    int getPriorityCacheSize(String tabId, String posId);

    int getPriorityDelayTime();

    @Override
    default long getResponseTimeTotal() {
        return getTotalRespTime();
    }

    @Override
    default boolean checkScene(String placement) {
        return isEnabled(placement);
    }

    @Override
    default int getStatus(String placement) {
        return getWholeSwitch(placement);
    }
}

package strategy;

import adconfig.AdConfigController;

/**
 * The outer ad configs' form of the ad config: strategies, switches and timings per placement.
 * It has no scene check of its own, so every placement passes it.
 */
public interface AdStrategyConfig extends AdConfigController {
    int getWholeSwitch(String from);

    int getPriorityCacheSize(String scene, String pageid);

    double getHighWeight();

    int getPriorityDelayTime();

    boolean isTimeoutClose(String scene);

    boolean isNormalUseHighClose();

    int getOneToMultiNum(String from);

    String getParallelStrategy(String adCode, String from);

    long getOverdueTime(int adCode);

    long getResponseTimeTotal();

    @Override
    default boolean checkScene(String placement) {
        return true;
    }

    @Override
    default int getStatus(String placement) {
        return getWholeSwitch(placement);
    }
}

package adconfig;

/**
 * The video-task config's form of the ad config: strategies, switches and timings per placement.
 */
public interface AdStrategyConfig extends AdConfigController {
    boolean isValid(String from);

    double getHighWeight();

    int getPriorityDelayTime();

    int getMultiNum(String from);

    int getWholeSwitch(String from);

    String getParallelStrategyConfig(String from, String taiChiValue);

    long getOverdue(int adType);

    long getResponseTimeTotal();

    @Override
    default String getParallelStrategy(String placement, String group) {
        return getParallelStrategyConfig(placement, group);
    }

    @Override
    default boolean checkScene(String placement) {
        return isValid(placement);
    }

    @Override
    default int getStatus(String placement) {
        return getWholeSwitch(placement);
    }
}

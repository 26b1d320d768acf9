package adconfig;

/**
 * The benefit ad configs' form of the ad config: strategies, switches and timings per placement.
 */
public interface AdLoadConfig extends AdConfigController {
    int getOneToMultiNum(String posId);

    int getWholeSwitch(String posId);

    String getParallelStrategy(String posId, String experiments);

    boolean isEnabled(String posId);

    long getOverdueTime(int type);

    long getResponseTimeTotal();

    default int getPriorityCacheSize(String posId, String experiments) {
        return 1;
    }

    default boolean isNormalUseHighClose() {
        return false;
    }

    default int getPriorityDelayTime() {
        return 1000;
    }

    default double getHighWeight() {
        return 2.5d;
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

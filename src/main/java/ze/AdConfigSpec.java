package ze;

/**
 * What the ad SDK reads from an ad config: strategies, switches and timings per placement.
 */
public interface AdConfigSpec {
    double getHighWeight();

    boolean isPlacementSupported(String placementId);

    int getPriorityCacheSize(String placementId, String adType);

    int getPriorityDelayTime();

    String getParallelStrategy(String placementId, String adType);

    int getWholeSwitch(String placementId);

    int getOnetoMultiNum(String placementId);

    long getOverdueTime(int adType);

    long getResponseTimeout();

    boolean isNormalUseHighClose();
}

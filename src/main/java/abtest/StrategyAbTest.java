package abtest;

/**
 * The ad strategies' A/B test as the video-task config reads it; held by AbTestHelper.
 */
public class StrategyAbTest {

    public static boolean isGroupB() {
        return AbTestHelper.isGroupB();
    }
}

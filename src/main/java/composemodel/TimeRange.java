package composemodel;

/**
 * The part of a video to compose: start and length in seconds.
 */
public class TimeRange {
    public int start;
    public int duration;
}

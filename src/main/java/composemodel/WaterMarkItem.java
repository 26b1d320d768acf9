package composemodel;

/**
 * An image laid over a composed video: its file, where it sits (pixels) and for how many seconds;
 * type 0 is a still image.
 */
public class WaterMarkItem {
    public int type;
    public int duration;
    public String path;
    public int x;
    public int y;
}

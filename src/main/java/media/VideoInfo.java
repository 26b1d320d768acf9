package media;

/**
 * A video file and its frame size, rotation (degrees) and length (milliseconds).
 */
public class VideoInfo {
    public String path;
    public int width;
    public int height;
    public int rotation;
    public long duration;
}

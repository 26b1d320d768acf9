package composemodel;

import java.util.ArrayList;

/**
 * A video compose request: the source video, whether its sound is kept, the output width, an
 * overlay video (none here), the time range and the images laid over it.
 */
public class ComposeRequest {
    public String sourcePath;
    public boolean keepAudio;
    public int outputSize;
    public String overlay;
    public TimeRange timeRange;
    public ArrayList<WaterMarkItem> watermarks;
}

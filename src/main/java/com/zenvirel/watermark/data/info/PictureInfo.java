package com.zenvirel.watermark.data.info;

/**
 * One picture or video of an album: its file, whether it is a video, and whether it is selected.
 */
public class PictureInfo {
    public String albumPath;
    public boolean isSelect;
    public boolean isVideo;
    public long modified;
}

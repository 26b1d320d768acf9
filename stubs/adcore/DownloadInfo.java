package adcore;

/**
 * Stand-in for the in-house ad SDK's download progress of an app ad (an ad service, not rebuilt):
 * status (-1 idle, 2 running, 4 paused, 8 done, 16 failed) and bytes.
 */
public class DownloadInfo {
    public int status = -1;
    public long currentBytes;
    public long totalBytes;
}

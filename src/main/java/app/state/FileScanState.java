package app.state;

/**
 * Whether the file index of FileManagerUtils is stale: a delete sets it, the end of a full scan
 * clears it.
 */
public class FileScanState {

    public static volatile boolean isScanning;
}

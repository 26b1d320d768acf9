package app.filecategory;

/**
 * Videos.
 */
public class ApkHolderClass extends FileCategory {

    public ApkHolderClass(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("video/mp4", "mp4", "m4v");
        addMime("video/3gpp", "3gp");
        addMime("video/x-matroska", "mkv");
        addMime("video/avi", "avi");
        addMime("video/quicktime", "mov");
        addMime("video/mpeg", "mpg", "mpeg");
        addMime("video/x-ms-asf", "asf");
        addMime("video/x-flv", "flv");
        addMime("application/vnd.rn-realmedia", "rm", "rmvb");
        addMime("application/x-mpegurl", "m3u8");
        addSpecialTag("video/");
    }
}

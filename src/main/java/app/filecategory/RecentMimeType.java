package app.filecategory;

/**
 * Recently downloaded files: the download screen lists them, so it holds no MIME type.
 */
public class RecentMimeType extends FileCategory {

    public RecentMimeType(int iconRes, int nameRes) {
        super(iconRes, nameRes);
    }
}

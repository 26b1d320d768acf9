package app.filecategory;

/**
 * Archives.
 */
public class ArchiveCategory extends FileCategory {

    public ArchiveCategory(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("application/zip", "zip");
        addMime("application/x-rar-compressed", "rar");
        addMime("application/gzip", "gz");
        addMime("application/x-7z-compressed", "7z");
        addMime("application/x-tar", "tar");
    }
}

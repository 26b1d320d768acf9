package app.filecategory;

/**
 * Android packages.
 */
public class ApkCategory extends FileCategory {

    public ApkCategory(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("application/vnd.android.package-archive", "apk");
    }
}

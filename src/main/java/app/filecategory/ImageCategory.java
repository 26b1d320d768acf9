package app.filecategory;

/**
 * Pictures.
 */
public class ImageCategory extends FileCategory {

    public ImageCategory(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("image/jpeg", "jpg", "jpeg");
        addMime("image/png", "png");
        addMime("image/gif", "gif");
        addMime("image/bmp", "bmp");
        addMime("image/webp", "webp");
        addMime("image/tiff", "tif", "tiff");
        addSpecialTag("image/");
    }
}

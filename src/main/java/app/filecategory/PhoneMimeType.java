package app.filecategory;

/**
 * The phone's storage, browsed in the file picker: it holds no MIME type.
 */
public class PhoneMimeType extends FileCategory {

    public PhoneMimeType(int iconRes, int nameRes) {
        super(iconRes, nameRes);
    }
}

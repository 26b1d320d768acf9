package app.filecategory;

/**
 * Everything no other category takes; MimeTypeManager returns it last.
 */
public class OtherMimeType extends FileCategory {

    public OtherMimeType(int iconRes, int nameRes) {
        super(iconRes, nameRes);
    }
}

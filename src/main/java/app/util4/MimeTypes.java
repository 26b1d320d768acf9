package app.util4;

import app.filetype.MimeTypeManager;

/**
 * The MIME type of a file extension ("txt" gives "text/plain"); null when no file category knows
 * it. Hands on to MimeTypeManager.
 */
public class MimeTypes {

    public static String getMimeType(String extension) {
        return MimeTypeManager.getInstance().getMimeType(extension);
    }

    public static String fromExtension(String extension) {
        return getMimeType(extension);
    }
}

package app.filecategory;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One kind of file in the file manager (image, video, document ...): its grid icon and name, the
 * MIME types it holds with the extensions of each, and the MIME prefixes ("image/") it takes when
 * neither the MIME type nor the extension is known. MimeTypeManager keeps one instance of each.
 */
public abstract class FileCategory {

    private final int iconRes;
    private final int nameRes;
    /** MIME type -> its extensions, in the order they were added; the first MIME is the default. */
    private final Map<String, String[]> mimeExtensions = new LinkedHashMap<>();
    private final List<String> specialTags = new ArrayList<>();

    public FileCategory(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    protected void addMime(String mime, String... extensions) {
        mimeExtensions.put(mime, extensions);
    }

    /** A MIME prefix, e.g. "video/", that the category takes for MIME types it does not list. */
    protected void addSpecialTag(String tag) {
        specialTags.add(tag);
    }

    public Set<String> getMimeTypes() {
        return mimeExtensions.keySet();
    }

    public boolean matchesMime(String mime) {
        return !TextUtils.isEmpty(mime) && mimeExtensions.containsKey(mime.trim().toLowerCase(Locale.US));
    }

    public boolean matchesExtension(String extension) {
        return getMimeTypeByExtension(extension) != null;
    }

    public boolean matchesSpecialTag(String mime) {
        if (TextUtils.isEmpty(mime)) {
            return false;
        }
        String lower = mime.trim().toLowerCase(Locale.US);
        for (String tag : specialTags) {
            if (lower.startsWith(tag)) {
                return true;
            }
        }
        return false;
    }

    public String getMimeTypeByExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        String lower = extension.trim().toLowerCase(Locale.US);
        for (Map.Entry<String, String[]> entry : mimeExtensions.entrySet()) {
            for (String ext : entry.getValue()) {
                if (ext.equals(lower)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public String getMimeTypeByPath(String path) {
        if (TextUtils.isEmpty(path) || path.lastIndexOf('.') == -1) {
            return null;
        }
        return getMimeTypeByExtension(path.substring(path.lastIndexOf('.') + 1));
    }

    public String getDefaultMimeType() {
        for (String mime : mimeExtensions.keySet()) {
            return mime;
        }
        return null;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getCategoryName() {
        return getClass().getName();
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return nameRes;
    }
}

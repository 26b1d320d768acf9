/*
 * Keeps an ordered list of file categories, built once in a shared instance, and resolves a
 * category or MIME type from a MIME name, an extension or a file path. findTypeByFileName cuts the
 * extension from a path and hands off to findTypeByNameOrExtension, which tries MIME matching,
 * then extension matching, then special tags, each in list order, and otherwise returns the other
 * category. getMimeType and resolveMimeType turn that category into a MIME string, asking it for a
 * specific type first and its default second, and give null for the other category. quickTypes is
 * a four-entry subset holding the same category objects.
 */
package app.filetype;

import android.text.TextUtils;

import com.elbebex.tools.filemanager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.filecategory.ApkCategory;
import app.filecategory.ApkHolderClass;
import app.filecategory.ArchiveCategory;
import app.filecategory.AudioCategory;
import app.filecategory.DocumentCategory;
import app.filecategory.FileCategory;
import app.filecategory.HtmlCategory;
import app.filecategory.ImageCategory;
import app.filecategory.OtherMimeType;
import app.filecategory.PhoneMimeType;
import app.filecategory.RecentMimeType;

import app.util4.DebugLog;

public class MimeTypeManager {

    /**
     * List order is search order in findTypeByNameOrExtension: the first category that matches
     * wins.
     */
    public List<FileCategory> types;
    public FileCategory recentType;
    public FileCategory imageType;
    public FileCategory videoType;
    public FileCategory phoneType;
    public FileCategory textType;
    public FileCategory apkType;
    public FileCategory zipType;
    public FileCategory musicType;
    public FileCategory htmlType;
    public FileCategory otherType;
    public List<FileCategory> quickTypes;

    public MimeTypeManager() {
        types = new ArrayList<>();
        // Each field is assigned inside add, so the named field and its list entry are the same
        // object.
        types.add(recentType = new RecentMimeType(R.drawable.file_icon_recent, R.string.type_recent));
        types.add(imageType = new ImageCategory(R.drawable.file_icon_image, R.string.type_image));
        // videoType is an ApkHolderClass; findType and getMimes compare exact classes, so asking
        // for ApkHolderClass returns this entry.
        types.add(videoType = new ApkHolderClass(R.drawable.file_icon_video, R.string.type_video));
        types.add(phoneType = new PhoneMimeType(R.drawable.file_icon_phone, R.string.type_phone));
        types.add(textType = new DocumentCategory(R.drawable.file_icon_text, R.string.type_text));
        types.add(apkType = new ApkCategory(R.drawable.file_icon_apk, R.string.type_apk));
        types.add(zipType = new ArchiveCategory(R.drawable.file_icon_zips, R.string.type_zip));
        types.add(musicType = new AudioCategory(R.drawable.file_icon_music, R.string.type_music));
        types.add(htmlType = new HtmlCategory(R.drawable.file_icon_html, R.string.type_html));
        // otherType is also the fallback returned when no pass matches, and getMimeType and
        // resolveMimeType map it to null.
        types.add(otherType = new OtherMimeType(R.drawable.file_icon_other, R.string.type_other));

        quickTypes = new ArrayList<>();
        quickTypes.add(videoType);
        quickTypes.add(imageType);
        quickTypes.add(textType);
        quickTypes.add(apkType);
    }

    /**
     * The instance is built when SingletonHolder is first initialized, which the JVM does once, so
     * every caller shares one manager.
     */
    public static MimeTypeManager getInstance() {
        return MimeTypeManager.SingletonHolder.getInstance();
    }

    /**
     * Returns the live list, not a copy; changes made by callers alter every later lookup.
     */
    public List<FileCategory> getTypes() {
        return types;
    }


    public List<FileCategory> getQuickTypes() {
        return quickTypes;
    }

    public FileCategory findType(Class<? extends FileCategory> t) {
        FileCategory c = null;
        for (FileCategory fileCategory : this.types) {
            // Class equality is exact, so a subclass of t does not match; null is returned when
            // nothing matches.
            if (fileCategory.getClass().equals(t)) {
                c = fileCategory;
                break;
            }
        }
        return c;
    }


    public Set<String> getMimes(Class<? extends FileCategory> t) {
        DebugLog.debug("getMimes " + t.getSimpleName());
        Set<String> mimes = null;
        for (FileCategory cat : types) {
            // Same exact-class search as findType; null when no category has class t.
            if (cat.getClass().equals(t)) {
                mimes = cat.getMimeTypes();
                break;
            }
        }
        return mimes;
    }

    /**
     * Get FileCategory by MIME name or extension
     *
     * @param fileName MIME
     * @param extension 扩展名
     */
    public FileCategory findTypeByNameOrExtension(String fileName, String extension) {
        if (!TextUtils.isEmpty(fileName)) {
            for (FileCategory mt : types) {
                if (mt.matchesMime(fileName)) {
                    DebugLog.debug("From mime name " + mt.getName());
                    return mt;
                }
            }
        }
        if (!TextUtils.isEmpty(extension)) {
            // Strips one leading dot, so ".pdf" becomes "pdf", while "." alone is left as it is.
            if (extension.startsWith(".") && !TextUtils.equals(extension, ".")) {
                extension = extension.substring(1);
            }
            for (FileCategory mt : types) {
                if (mt.matchesExtension(extension)) {
                    DebugLog.debug("From extension " + mt.getName());
                    return mt;
                }
            }
        }
        // Special tags are tried only after both the MIME and extension passes fail.
        if (!TextUtils.isEmpty(fileName)) {
            for (FileCategory mt : types) {
                if (mt.matchesSpecialTag(fileName)) {
                    DebugLog.debug("From special tag " + mt.getName());
                    return mt;
                }
            }
        }
        DebugLog.debug("From default name other");
        return otherType;
    }
    public String getMimeType(String extension) {
        if (TextUtils.isEmpty(extension) || TextUtils.isEmpty(extension.trim())) {
            return null;
        }
        // A null name skips the MIME and special-tag passes, so only the extension decides, with
        // otherType as the fallback.
        FileCategory mt = findTypeByNameOrExtension(null, extension);
        String result = null;
        // Returning null for the other category lets callers such as FileSignature move on to
        // their next fallback.
        if (mt != null && !(mt instanceof OtherMimeType)) {
            result = mt.getMimeTypeByExtension(extension);
            if (TextUtils.isEmpty(result)) {
                result = mt.getDefaultMimeType();
            }
        }
        return result;
    }
    /**
     * Get FileCategory by MIME name or the extension of the file path
     *
     * @param fileName MIME
     * @param filePath 文件路径
     */
    public FileCategory findTypeByFileName(String fileName, String filePath) {
        // A path that is blank, has no dot or ends with one yields no extension, so only the MIME
        // name is tried; "/sdcard/notes" goes this way.
        if (TextUtils.isEmpty(filePath)
                || TextUtils.isEmpty(filePath.trim())
                || !filePath.contains(".")
                || filePath.endsWith(".")
                ) {
            return findTypeByNameOrExtension(fileName, null);
        }
        String extension = null;
        if (filePath.lastIndexOf(".") != -1) {
            extension = filePath.substring(filePath.lastIndexOf(".")+1);
        }
        return findTypeByNameOrExtension(fileName, extension);
    }

    public String resolveMimeType(String mimeType, String filePath) {
        // A non-empty MIME given by the caller is returned unchanged, without looking at the path.
        if (!TextUtils.isEmpty(mimeType)) {
            return mimeType;
        }
        String result = null;
        FileCategory mt = findTypeByFileName(null, filePath);
        // getMimeTypeByPath is asked first, then the category default; other or unmatched paths
        // give null.
        if (mt != null && !(mt instanceof OtherMimeType)) {
            result = mt.getMimeTypeByPath(filePath);
            if (TextUtils.isEmpty(result)) {
                result = mt.getDefaultMimeType();
            }
        }
        return result;
    }

    /**
     * Holds the shared instance for getInstance.
     */
    public static final class SingletonHolder {
        public static final MimeTypeManager instance = new MimeTypeManager();

        public static MimeTypeManager getInstance() {
            return instance;
        }
    }
}

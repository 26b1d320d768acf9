/*
 * Builds and holds in-memory lists of the device's MediaStore files, one list per kind of file,
 * for screens that show files grouped by kind. scanAllFiles is the main entry: it clears every
 * list, walks the whole external files table and sorts each row into a list by path extension,
 * then calls scanImages to fill imageFiles from the image table, sorts the lists and clears
 * FileScanState.isScanning. The lists and the listener are public static state shared by all
 * callers, and getFilesByType and getFilesForCategory return those same list objects, not copies.
 * Separate helpers delete, rename or look up single MediaStore rows and format free space.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elbebex.filemanager.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.filecategory.ApkCategory;
import app.filecategory.ApkHolderClass;
import app.filecategory.ArchiveCategory;
import app.filecategory.AudioCategory;
import app.filecategory.DocumentCategory;
import app.filecategory.HtmlCategory;
import app.filecategory.ImageCategory;
import app.filecategory.OtherMimeType;
import app.common.Logger;
import app.context.AppContextHolder;
import app.listener.FileScanListener;
import app.provider2.ValueProviderHolder;
import app.state.FileScanState;
import app.util4.ThreadUtils;
import io.ActivityLauncher;

public class FileManagerUtils {
    /**
     * Each extension list is matched against the exact text after the last dot of a path, so
     * matching is case-sensitive: "a.APK" does not match "apk". Each *Files list pairs with one
     * extension list and is filled only by the scans below.
     */
    public static ArrayList<String> apkExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> apkFiles = new ArrayList<>();
    public static ArrayList<String> videoExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> videoFiles = new ArrayList<>();
    public static ArrayList<String> htmlExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> htmlFiles = new ArrayList<>();
    public static ArrayList<String> documentExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> documentFiles = new ArrayList<>();
    public static ArrayList<String> archiveExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> archiveFiles = new ArrayList<>();
    public static ArrayList<String> imageExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> imageFiles = new ArrayList<>();
    public static ArrayList<String> audioExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> audioFiles = new ArrayList<>();
    public static ArrayList<String> scriptExtensions = new ArrayList<>();
    public static ArrayList<FileInfo> scriptFiles = new ArrayList<>();
    /**
     * Gets refreshGrid on the UI thread every 1000 entries during a scan. scanAllFiles sets it
     * back to null when it ends, so a caller must set it again before each scan.
     */
    public static FileScanListener scanListener = null;
    /**
     * Holds every file scanAllFiles accepts, whether or not it matched a category. Entries in the
     * category lists are the same objects.
     */
    public static ArrayList<FileInfo> allFiles = new ArrayList<>();
    /**
     * Counts the image rows read by scanImages, including rows with a null path, and drives its
     * every-1000 progress callback. It is reset to 0 at the start of each image scan.
     */
    public static int scanCount;

    static {
        apkExtensions.add("apk");
        videoExtensions.add("mp4");
        videoExtensions.add("m3u8");
        htmlExtensions.add("html");
        htmlExtensions.add("htm");
        htmlExtensions.add("mht");
        documentExtensions.add("txt");
        documentExtensions.add("pdf");
        documentExtensions.add("xlsx");
        documentExtensions.add("xls");
        documentExtensions.add("docx");
        documentExtensions.add("doc");
        documentExtensions.add("pptx");
        documentExtensions.add("ppt");
        documentExtensions.add("epub");
        archiveExtensions.add("zip");
        archiveExtensions.add("gz");
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("png");
        audioExtensions.add("mp3");
        audioExtensions.add("aac");
        scriptExtensions.add("js");
        scanCount = 0;
    }

    /**
     * imageFiles is cleared only here, because scanImages appends without clearing. Running a
     * rescan without this first repeats entries.
     */
    public static void clearFileLists() {
        apkFiles.clear();
        videoFiles.clear();
        htmlFiles.clear();
        documentFiles.clear();
        archiveFiles.clear();
        imageFiles.clear();
        audioFiles.clear();
        scriptFiles.clear();
        allFiles.clear();
    }

    public static void clearScanListener() {
        scanListener = null;
    }

    /**
     * Removes the MediaStore row with this _id from the external files table and leaves the file
     * on disk. It sets FileScanState.isScanning to true, and only scanAllFiles sets it back to
     * false.
     */
    public static void deleteMediaById(String id) {
        Uri baseUri = MediaStore.Files.getContentUri("external");
        AppContextHolder.getAppContext().getContentResolver().delete(baseUri, "_id =?", new String[]{id});
        FileScanState.isScanning = true;
    }

    /**
     * Deletes the file on disk first, then its MediaStore row matched by exact _data path. Any
     * exception is logged and swallowed, so callers get no sign of failure.
     */
    public static void deleteFileAndMedia(String filePath) {
        try {
            new File(filePath).delete();
            Uri baseUri = MediaStore.Files.getContentUri("external");
            String selection = "_data=?";
            String[] selectionArgs = {filePath};
            AppContextHolder.getAppContext().getContentResolver().delete(baseUri, selection, selectionArgs);
        } catch (Exception e) {
            Logger.logError("FileManagerUtils", e.toString());
        }
    }

    /**
     * The codes are the ones the scans store with setType: 1 image, 2 video, 3 document, 4 apk, 5
     * archive, 6 audio, 7 html, 8 script. Any other value, such as 0, gives allFiles. The result
     * is the shared static list, so a caller's changes show up everywhere.
     */
    public static ArrayList<FileInfo> getFilesByType(int type) {
        switch (type) {
            case 1:
                return imageFiles;
            case 2:
                return videoFiles;
            case 3:
                return documentFiles;
            case 4:
                return apkFiles;
            case 5:
                return archiveFiles;
            case 6:
                return audioFiles;
            case 7:
                return htmlFiles;
            case 8:
                return scriptFiles;
            default:
                return allFiles;
        }
    }

    /**
     * Picks a list by comparing only simple class names, so two classes with the same simple name
     * in different packages pick the same list. showAll takes precedence over the class. An
     * unmatched class gets a new empty list, which, unlike the others, is not shared.
     */
    public static ArrayList<FileInfo> getFilesForCategory(Class<?> clazz, boolean showAll) {
        if (showAll) {
            return allFiles;
        }
        if (clazz.getSimpleName().equals(ApkCategory.class.getSimpleName())) {
            return apkFiles;
        }
        if (clazz.getSimpleName().equals(ApkHolderClass.class.getSimpleName())) {
            return videoFiles;
        }
        if (clazz.getSimpleName().equals(HtmlCategory.class.getSimpleName())) {
            return htmlFiles;
        }
        if (clazz.getSimpleName().equals(DocumentCategory.class.getSimpleName())) {
            return documentFiles;
        }
        if (clazz.getSimpleName().equals(ArchiveCategory.class.getSimpleName())) {
            return archiveFiles;
        }
        if (clazz.getSimpleName().equals(ImageCategory.class.getSimpleName())) {
            return imageFiles;
        }
        if (clazz.getSimpleName().equals(AudioCategory.class.getSimpleName())) {
            return audioFiles;
        }
        if (clazz.getSimpleName().equals(OtherMimeType.class.getSimpleName())) {
            return scriptFiles;
        }
        return new ArrayList<>();
    }

    /**
     * Formats the value from ValueProviderHolder in decimal units (1 GB = 1,000,000,000 bytes)
     * with two decimals in the default locale. Values under 10,000,000 give an empty string.
     * Example: 2,500,000,000 gives gb 2.5 and "2.50GB"; 500,000,000 gives gb 0.5, so mb 500 is
     * used and the text is "500.00MB".
     */
    public static String getFreeSpaceText() {
        long freeSpace = ValueProviderHolder.getValue();
        if (freeSpace == 0 || freeSpace < 10000000) {
            return "";
        }
        double gb = freeSpace / 1.0E9d;
        double mb = freeSpace / 1000000.0d;
        double kb = freeSpace / 1000.0d;
        if (gb > 1.0d) {
            return String.format("%.2f", Double.valueOf(gb)) + "GB";
        }
        if (mb > 1.0d) {
            return String.format("%.2f", Double.valueOf(mb)) + "MB";
        }
        return String.format("%.2f", Double.valueOf(kb)) + "KB";
    }

    /**
     * Appends to imageFiles every row of the external image table whose path is non-null and names
     * an existing regular file, newest date_added first. It does not clear imageFiles. Unlike the
     * other queries, which use date_modified, it stores date_added as the create time.
     */
    public static void scanImages() {
        scanCount = 0;
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projections = {"_data", "title", "_display_name", "date_modified", "mime_type", "date_added", "_size"};
        String sortOrder = "date_added COLLATE LOCALIZED desc";
        Cursor cursor = AppContextHolder.getAppContext().getContentResolver().query(imageUri, projections, null, null, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                    String name = cursor.getString(cursor.getColumnIndex("title"));
                    cursor.getString(cursor.getColumnIndex("_display_name"));
                    cursor.getLong(cursor.getColumnIndex("date_modified"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("date_added"));
                    long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));
                    cursor.getString(cursor.getColumnIndex("mime_type"));
                    if (filePath != null) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setName(name);
                        fileInfo.setFilePath(filePath);
                        fileInfo.setCreateTime(createTime);
                        fileInfo.setType(1);
                        fileInfo.setSize(fileSize);
                        // Use the file name from the path as the display name
                        String extractedName = fileInfo.getFilePath();
                        // Example: "/sdcard/DCIM/a.jpg" gives the name "a.jpg", which replaces the
                        // title set above.
                        int lastSlash = extractedName.lastIndexOf(47);
                        if (lastSlash != -1) {
                            fileInfo.setName(extractedName.substring(lastSlash + 1));
                        }
                        // A MediaStore row can outlive its file, so only paths that still exist as
                        // files are kept.
                        File file = new File(fileInfo.getFilePath());
                        if (file.exists() && !file.isDirectory()) {
                            imageFiles.add(fileInfo);
                        }
                    }
                    // Every row is counted, kept or not, so the callback fires once per 1000 rows
                    // read.
                    scanCount++;
                    if (scanCount % 1000 == 0) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is read when the runnable runs, not when it is
                                // posted, so a listener cleared in the meantime is skipped.
                                FileScanListener listener = scanListener;
                                if (listener != null) {
                                    listener.refreshGrid();
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Rebuilds htmlFiles from the external files table with a path-suffix query, without touching
     * allFiles or the other lists.
     */
    public static void scanHtmlFiles() {
        htmlFiles.clear();
        Uri baseUri = MediaStore.Files.getContentUri("external");
        String[] projections = {"_data", "title", "_display_name", "date_modified", "mime_type", "date_added", "_size", "_id"};
        ArrayList<String> selectionArgs = new ArrayList<>();
        String selection = "";
        // With the three html extensions, the loop builds the selection "_data like ?  OR _data
        // like ?  OR _data like ? " and the arguments "%.html", "%.htm" and "%.mht", one
        // placeholder per extension.
        for (int i = 0; i < htmlExtensions.size(); i++) {
            selection = i != htmlExtensions.size() - 1 ? selection + "_data like ?  OR " : selection + "_data like ? ";
            selectionArgs.add("%." + htmlExtensions.get(i));
        }
        String[] selectionArgsArray = new String[selectionArgs.size()];
        selectionArgs.toArray(selectionArgsArray);
        String sortOrder = "date_added COLLATE LOCALIZED desc";
        Cursor cursor = AppContextHolder.getAppContext().getContentResolver().query(baseUri, projections, selection, selectionArgsArray, sortOrder);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                    String name = cursor.getString(cursor.getColumnIndex("title"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));
                    cursor.getString(cursor.getColumnIndex("mime_type"));
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    if (filePath != null) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setName(name);
                        fileInfo.setFilePath(filePath);
                        fileInfo.setCreateTime(createTime);
                        fileInfo.setSize(fileSize);
                        fileInfo.setId(id);
                        String extractedName = fileInfo.getFilePath();
                        int lastDot = extractedName.lastIndexOf(46);
                        if (lastDot != -1) {
                            String extension = extractedName.substring(lastDot + 1);
                            // Type 7 is set only when the text after the last dot is exactly in
                            // htmlExtensions. Any other row the query returns is still added, but
                            // keeps whatever type FileInfo starts with.
                            if (htmlExtensions.contains(extension)) {
                                fileInfo.setType(7);
                            }
                            fileInfo.setExtension(extension);
                            // Example: title "index" with path "/sdcard/web/index.HTM" gives the
                            // name "index.htm", while the stored extension stays "HTM".
                            fileInfo.setName(fileInfo.getName() + "." + extension.toLowerCase());
                            htmlFiles.add(fileInfo);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Looks up one MediaStore row by exact path and returns it as a FileInfo. It returns null when
     * the query gives no cursor, no row matches, the path column is null, the path has no dot, or
     * an exception occurs. Only document extensions get a type (3); other files come back with
     * their extension set but no type assigned here.
     */
    public static FileInfo queryFileInfo(String path) {
        Uri baseUri = MediaStore.Files.getContentUri("external");
        String selection = "_data=?";
        String[] selectionArgs = {path};
        String[] projections = {"_data", "title", "_display_name", "date_modified", "mime_type", "date_added", "_size", "_id"};
        Cursor cursor = AppContextHolder.getAppContext().getContentResolver().query(baseUri, projections, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        FileInfo fileInfo = null;
        try {
            if (cursor.moveToFirst()) {
                String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                String name = cursor.getString(cursor.getColumnIndex("title"));
                long createTime = cursor.getLong(cursor.getColumnIndex("date_modified"));
                long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));
                cursor.getString(cursor.getColumnIndex("mime_type"));
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                if (filePath != null) {
                    fileInfo = new FileInfo();
                    fileInfo.setName(name);
                    fileInfo.setFilePath(filePath);
                    fileInfo.setCreateTime(createTime);
                    fileInfo.setSize(fileSize);
                    fileInfo.setId(id);
                    String extractedName = fileInfo.getFilePath();
                    int lastDot = extractedName.lastIndexOf(46);
                    if (lastDot != -1) {
                        String extension = extractedName.substring(lastDot + 1);
                        if (documentExtensions.contains(extension)) {
                            fileInfo.setType(3);
                        }
                        fileInfo.setExtension(extension);
                        fileInfo.setName(fileInfo.getName() + "." + extension.toLowerCase());
                    } else {
                        // Files without an extension are not reported
                        fileInfo = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fileInfo = null;
        } finally {
            cursor.close();
        }
        return fileInfo;
    }

    /**
     * Each row is classified by the first matching branch, in the fixed order apk, video,
     * document, archive, audio, html, script, and added to that list and to allFiles. Rows that
     * match none go only to allFiles. Image extensions are not in this chain, so images from this
     * table land in allFiles untyped, and imageFiles is filled later by scanImages.
     */
    public static void scanAllFiles() {
        clearFileLists();
        Uri baseUri = MediaStore.Files.getContentUri("external");
        String[] projections = {"_data", "title", "_display_name", "date_modified", "mime_type", "date_added", "_size", "_id"};
        Cursor cursor = AppContextHolder.getAppContext().getContentResolver().query(baseUri, projections, null, null, null);
        if (cursor != null) {
            try {
                int count = 0;
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                    String name = cursor.getString(cursor.getColumnIndex("title"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));
                    cursor.getString(cursor.getColumnIndex("mime_type"));
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    // Skip entries inside hidden directories
                    if (filePath != null && !filePath.contains("/.")) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setName(name);
                        fileInfo.setFilePath(filePath);
                        fileInfo.setCreateTime(createTime);
                        fileInfo.setSize(fileSize);
                        fileInfo.setId(id);
                        // Rows of zero size or without a title are dropped silently and are not
                        // counted toward the progress callback.
                        if (fileSize > 0 && name != null && !name.startsWith(".")) {
                            String extractedName = fileInfo.getFilePath();
                            // The extension comes from the whole path, so "/sdcard/a/report.PDF"
                            // gives "PDF". That matches no list, so the file goes to allFiles
                            // only.
                            int lastDot = extractedName.lastIndexOf(46);
                            if (lastDot != -1) {
                                String extension = extractedName.substring(lastDot + 1);
                                // Unlike scanHtmlFiles and queryFileInfo, this keeps the
                                // extension's original case in the name.
                                fileInfo.setName(fileInfo.getName() + "." + extension);
                                if (apkExtensions.contains(extension)) {
                                    fileInfo.setType(4);
                                    apkFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else if (videoExtensions.contains(extension)) {
                                    fileInfo.setType(2);
                                    videoFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else if (documentExtensions.contains(extension) && !fileInfo.getFilePath().contains("log")) {
                                    fileInfo.setType(3);
                                    fileInfo.setExtension(extension);
                                    documentFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else if (archiveExtensions.contains(extension)) {
                                    fileInfo.setType(5);
                                    archiveFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else if (audioExtensions.contains(extension)) {
                                    fileInfo.setType(6);
                                    audioFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else if (htmlExtensions.contains(extension)) {
                                    fileInfo.setType(7);
                                    htmlFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else if (scriptExtensions.contains(extension)) {
                                    fileInfo.setType(8);
                                    scriptFiles.add(fileInfo);
                                    allFiles.add(fileInfo);
                                } else {
                                    allFiles.add(fileInfo);
                                }
                                // Counts accepted files only, unlike scanImages, which counts
                                // every row.
                                count++;
                                // Notify the listener every 1000 files
                                if (count % 1000 == 0) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileScanListener listener = scanListener;
                                            if (listener != null) {
                                                listener.refreshGrid();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // Runs after the files-table loop and before the listener is cleared, so the image scan's
        // progress callbacks are posted while the listener is still set.
        scanImages();
        clearScanListener();
        sortFileLists();
        // Set only after sorting, so code that checks this flag sees finished lists.
        FileScanState.isScanning = false;
    }

    /**
     * Sorts six lists by FileInfo's natural order; imageFiles, scriptFiles and allFiles keep their
     * query order. An exception is logged and stops the remaining sorts, which leaves the later
     * lists unsorted.
     */
    public static void sortFileLists() {
        try {
            Collections.sort(apkFiles);
            Collections.sort(videoFiles);
            Collections.sort(htmlFiles);
            Collections.sort(documentFiles);
            Collections.sort(archiveFiles);
            Collections.sort(audioFiles);
        } catch (Exception e) {
            Logger.logMessage(e.toString());
        }
    }

    /**
     * Builds an intent with the clean action, limited to this app's package and carrying a "from"
     * extra of "file_manager", then hands it to ActivityLauncher.
     */
    public static void sendCleanBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("wifi.intent.action.clean");
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", "file_manager");
        ActivityLauncher.launch(context, intent);
    }

    /**
     * Updates only the MediaStore row with this _id: title becomes oldName without its last
     * extension, and _data becomes newPath. The file itself is not moved here. Example:
     * "photo.jpg" gives the title "photo", "backup.tar.gz" gives "backup.tar", and a name without
     * a dot is used whole.
     */
    public static void renameMediaFile(String id, String oldName, String newPath) {
        Uri baseUri = MediaStore.Files.getContentUri("external");
        ContentValues values = new ContentValues();
        int lastDot = oldName.lastIndexOf('.');
        if (lastDot != -1) {
            oldName = oldName.substring(0, lastDot);
        }
        values.put("title", oldName);
        values.put("_data", newPath);
        String whereClause = "_id =?";
        String[] whereArgs = {id};
        AppContextHolder.getAppContext().getContentResolver().update(baseUri, values, whereClause, whereArgs);
    }
}

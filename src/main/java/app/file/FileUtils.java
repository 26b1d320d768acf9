/*
 * Static helpers for files: build a FileInfo snapshot of a path, format sizes and modification
 * times, split and join path strings, find external storage and test whether an intent resolves.
 * buildFileInfo calls countChildren for directories and formatSize for regular files.
 */
package app.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import app.filemodel.FileInfo;
import app.system.WifiStateHelper;

public class FileUtils {

    /**
     * Returns null for a path that does not exist; otherwise the fields hold the file's state at
     * call time.
     */
    public static FileInfo buildFileInfo(File file) {
        if(!file.exists())
            return null;

        FileInfo fi = new FileInfo();
        fi.name = file.getName();
        fi.path = file.toString();
        fi.readable = file.canRead();
        fi.parent = file.getParent();
        fi.parentFile = file.getParentFile();
        fi.writable = file.canWrite();
        fi.hidden = file.isHidden();
        fi.directory = file.isDirectory();

        // Only directories get a child count and array, where listFiles may return null while
        // childCount is 0; only files get sizeText.
        if(file.isDirectory()) {
            fi.childCount = countChildren(file);
            fi.children = file.listFiles();
        } else {
            fi.sizeText = formatSize(file);
        }

        return fi;
    }

    public static FileInfo buildFileInfoFromPath(String filePath) {
        return buildFileInfo(new File(filePath));
    }

    /**
     * Picks the largest unit reached: 1536 bytes gives 1536/1024 = 1.5, shown as "1.50KB", and 512
     * bytes gives "512B". Directories and missing files give null; the decimal separator follows
     * the default locale.
     */
    public static String formatSize(File file) {
        if(file.isFile()) {
            long bytes = file.length();

            if(bytes < 1024L)
                return bytes + "B";

            if(bytes >= 1024L && bytes < 1048576L)
                return String.format("%.2fKB", bytes/ (double)1024L);

            if(bytes >= 1048576L && bytes < 1073741824L)
                return String.format("%.2fMB", bytes/ (double)1048576L);

            if(bytes >= 1073741824L)
                return String.format("%.2fGB", bytes/ (double) 1073741824L);
        }

        return null;
    }

    /**
     * Uses the default time zone; a missing file has lastModified 0, so it shows the epoch.
     */
    public static String formatModifiedTime(File file) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date modifiedTime = new Date(file.lastModified());
        return df.format(modifiedTime);
    }

    /**
     * Cuts at the last '/': "/a/b/c.txt" gives "/a/b", while "/a" and a path without a slash both
     * give "".
     */
    public static String parentPath(String path) {
        int index = path.lastIndexOf('/');
        if(index != -1) {
            return path.substring(0, index);
        }

        return "";
    }

    public static String externalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static int countChildren(File file) {
        File[] children = file.listFiles();
        // listFiles() returns null when the directory cannot be read
        return children == null ? 0 : children.length;
    }

    /**
     * True when the query returns at least one activity matching with MATCH_DEFAULT_ONLY.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        if(context == null || intent == null)
            return false;

        PackageManager pm = context.getApplicationContext().getPackageManager();
        List<ResolveInfo> activities = WifiStateHelper.queryActivities(pm, intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        return activities.size() > 0;
    }

    /**
     * "/sdcard" and "/sdcard/" both join with "x" to "/sdcard/x".
     */
    public static String joinPath(String path, String name) {
        if(path.endsWith(File.separator))
            return path + name;
        else
            return path + File.separator + name;
    }
}

package scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import model.CacheItem;

/**
 * A junk scan of the shared storage, on a thread of its own: apps' cache folders (Android/data/
 * &lt;pkg&gt;/cache), leftover installers (.apk), logs (.log) and temporary files (.tmp, .temp), and
 * the memory in use that a clean could free (type 5). The result is the size found of each kind;
 * the callback hears, on the main thread, whether the scan ran to its end.
 */
public class JunkScanner {
    public static final int TYPE_CACHE = 1;
    public static final int TYPE_APK = 2;
    public static final int TYPE_LOG = 3;
    public static final int TYPE_TEMP = 4;
    public static final int TYPE_MEMORY = 5;

    private static final int MAX_DEPTH = 8;

    /** Hears the end of the scan: done is false when it stopped early. */
    public interface ScanCallback {
        void onFinish(boolean done);
    }

    private Context context;
    private final Map<String, CacheItem> resultData = new LinkedHashMap<>();
    private int fileCount;

    public void setContext(Context context) {
        this.context = context;
    }

    public void start(final ScanCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean done;
            try {
                scan();
                done = true;
            } catch (Exception e) {
                done = false;
            }
            final boolean finished = done;
            main.post(() -> callback.onFinish(finished));
        }, "JunkScanner").start();
    }

    /** The size found of each kind, by kind name. */
    public Map<String, CacheItem> getResultData() {
        return resultData;
    }

    /** How many junk files the scan found. */
    public String getResultInfo() {
        return "files:" + fileCount;
    }

    private void scan() {
        long[] sizes = new long[TYPE_MEMORY + 1];
        File root = Environment.getExternalStorageDirectory();
        File data = new File(root, "Android/data");
        File[] apps = data.listFiles();
        if (apps != null) {
            for (File app : apps) {
                sizes[TYPE_CACHE] += sizeOf(new File(app, "cache"), 0);
            }
        }
        walk(root, sizes, 0);
        resultData.clear();
        resultData.put("cache", new CacheItem(TYPE_CACHE, sizes[TYPE_CACHE]));
        resultData.put("apk", new CacheItem(TYPE_APK, sizes[TYPE_APK]));
        resultData.put("log", new CacheItem(TYPE_LOG, sizes[TYPE_LOG]));
        resultData.put("temp", new CacheItem(TYPE_TEMP, sizes[TYPE_TEMP]));
        resultData.put("memory", new CacheItem(TYPE_MEMORY, memoryInUse()));
    }

    private void walk(File dir, long[] sizes, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!(depth == 0 && file.getName().equals("Android"))) {
                    walk(file, sizes, depth + 1);
                }
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            int type = name.endsWith(".apk") ? TYPE_APK
                    : name.endsWith(".log") ? TYPE_LOG
                    : name.endsWith(".tmp") || name.endsWith(".temp") ? TYPE_TEMP : 0;
            if (type != 0) {
                sizes[type] += file.length();
                fileCount++;
            }
        }
    }

    private long sizeOf(File file, int depth) {
        if (file.isFile()) {
            fileCount++;
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null && depth <= MAX_DEPTH) {
            for (File child : files) {
                size += sizeOf(child, depth + 1);
            }
        }
        return size;
    }

    private long memoryInUse() {
        if (context == null) {
            return 0;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return Math.max(0, info.totalMem - info.availMem);
    }
}

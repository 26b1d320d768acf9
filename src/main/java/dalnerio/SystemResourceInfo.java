/*
 * Reports free and total bytes of the data partition through StatFs, and available and total RAM
 * through ActivityManager.MemoryInfo. The constructor's context is used only for the memory
 * lookups, which return 0 when the activity service is unavailable.
 */
package dalnerio;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class SystemResourceInfo {

    public final Context context;

    public SystemResourceInfo(Context context) {
        this.context = context;
    }

    /***
     * 磁盘可用大小
     */
    public final long getAvailableStorage() {
        // Bytes free equal available blocks times block size: 1,000,000 free blocks of 4096 bytes
        // gives 4,096,000,000.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    /**
     * 可用运存大小
     */
    public final long getAvailableMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != am) {
            am.getMemoryInfo(mi);
            // availMem is a snapshot taken at this call and changes from call to call.
            return mi.availMem;
        }
        return 0;
    }

    /**
     * ROM总大小
     */
    public final long getTotalStorage() {
        // Uses the total block count, so the result covers the whole data partition, including
        // used space.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

    /**
     * 总运存大小
     */
    public final long getTotalMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != am) {
            am.getMemoryInfo(mi);
            return mi.totalMem;
        }
        return 0;
    }
}

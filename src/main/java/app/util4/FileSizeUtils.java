/*
 * Turns byte counts into short strings with two decimals and a unit. It also measures a file, or a
 * whole directory tree by summing the lengths of the files it contains.
 */
package app.util4;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileSizeUtils {
    /**
     * 格式化流量单位
     *
     * @param size 单位B
     * @return 拼接好大小的字符串
     */
    public static String formatSize(long size) {
        String tempStr = "";
        // With "#.00" the fraction always has two digits: 1536 bytes gives 1536 / 1024 = 1.5, then
        // "1.50KB". A negative size falls into the under-1024 branch, giving e.g. "-5.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            tempStr = "0B";
        } else if (size < 1024) { //小于1024
            tempStr = df.format((double) size) + "B";
        } else if (size < 1024 * 1024) { //小于1M
            tempStr = df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {//小于1G
            tempStr = df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            tempStr = df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
        return tempStr;
    }

    public static String formatSizeFromKb(long size) {
        String tempStr = "";
        DecimalFormat df = new DecimalFormat("#.00");
        // The input is taken as kilobytes, so every unit moves up one step: 2048 gives "2.00MB",
        // yet zero still reads "0B".
        if (size == 0) {
            tempStr = "0B";
        } else if (size < 1024) { //小于1024
            tempStr = df.format((double) size) + "KB";
        } else if (size < 1024 * 1024) { //小于1M
            tempStr = df.format((double) size / 1024) + "MB";
        } else if (size < 1024 * 1024 * 1024) {//小于1G
            tempStr = df.format((double) size / (1024 * 1024)) + "GB";
        } else {
            tempStr = df.format((double) size / (1024 * 1024 * 1024)) + "TB";
        }
        return tempStr;
    }

    /**
     * 获取文件大小
     * 主要功能:可以获得指定路径的文件或目录(含子目录)的大小
     *
     * @return 格式化后的大小, 如果获取失败将返回0B
     */
    public static String getFileSizeText(String path) {
        long blockSize = 0;
        File file = new File(path);
        try {
            if (file.isDirectory()) {
                // If the walk throws anywhere, blockSize stays 0 and the partial sum is lost, not
                // returned.
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error("\u83b7\u53d6\u6587\u4ef6\u5927\u5c0f,\u83b7\u53d6\u5931\u8d25!");
        }
        return formatSize(blockSize);
    }

    public static long getFileLength(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            // The size is the stream's available() count; a missing file counts as 0 instead of
            // throwing.
            size = fis.available();
            fis.close();
        }
        return size;
    }

    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        File flist[] = file.listFiles();
        // Recurses into each subdirectory, so nesting depth sets the recursion depth; directories
        // add nothing themselves, only their files' lengths.
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }
}

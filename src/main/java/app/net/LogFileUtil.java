/*
 * Keeps a single text file, ipa_ol.ds, in eAccount/Log/ under the app's internal files directory.
 * writeLog replaces its whole content and readLog returns it. getLogFile only locates an existing
 * file and never creates one. createLogFile makes the directories and a fresh empty file.
 * writeFile writes only to a file that already exists, which is why writeLog creates the file
 * first when getLogFile finds none.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class LogFileUtil {

    /**
     * <p>Title: 读取文件内容</p>
     */
    public static String readLog(Context context) {
        // A null context, or a missing directory or file, returns "".
        File file = getLogFile(context);
        StringBuilder content = new StringBuilder();
        if (file == null || !file.exists()) {
            return "";
        }

        InputStreamReader isr = null;
        BufferedReader br = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String line = "";

            // readLine strips line endings and the lines are joined with no separator, so "a\nb"
            // reads back as "ab".
            while ((line = br.readLine()) != null) {
                content.append(line);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the streams it wraps, so the later closes act
            // on streams that are already closed.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        return content.toString();
    }

    /**
     * <p>Title: 写入日志内容</p>
     */
    public static void writeLog(Context context, String content) {
        // If createLogFile returns null, from a null context or an I/O error, writeFile returns
        // without writing.
        File exitFile = getLogFile(context);
        if (exitFile == null || !exitFile.exists()) {
            exitFile = createLogFile(context);
        }

        writeFile(exitFile, content);
    }

    /**
     * <p>Title: 写入文件内容</p>
     */
    public static void writeFile(File file, String content) {
        // A missing file is not created here, and the call simply returns.
        if (file == null || !file.exists()) {
            return;
        }

        FileWriter fw = null;
        BufferedWriter bw = null;

        try {
            // The false flag truncates, so each call replaces the whole file instead of appending.
            fw = new FileWriter(file, false);
            bw = new BufferedWriter(fw);

            // A null content is turned into "" because BufferedWriter.write(null) would throw.
            // Either way the file ends up empty.
            if (TextUtils.isEmpty(content)) {
                content = "";
            }

            bw.write(content);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * <p>Title: 创建日志文件</p>
     */
    public static File createLogFile(Context context) {
        if (context == null) {
            return null;
        }

        File exitFile = null;
        try {
            String path = context.getFilesDir() + "/eAccount/Log/";
            File theDir = new File(path);
            // The mkdirs result is not checked. If the directory still cannot be made,
            // createNewFile throws, and the catch returns null.
            if (!theDir.exists()) {
                theDir.mkdirs();
            }

            String[] filename = {"ipa_ol.ds"};
            String filenme = filename[0];
            exitFile = new File(theDir, filenme);

            // An existing file is deleted and recreated, so a successful call always leaves an
            // empty file and drops earlier content.
            if (exitFile.exists()) {
                exitFile.delete();
            }

            exitFile.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return exitFile;
    }

    /**
     * <p>Title: 获取日志文件</p>
     */
    public static File getLogFile(Context context) {
        // Returns null rather than creating anything when the context, the directory or the file
        // is missing.
        if (context == null) {
            return null;
        }

        File file = null;
        try {
            String path = context.getFilesDir() + "/eAccount/Log/";
            File theDir = new File(path);
            if (!theDir.exists()) {
                return null;
            }

            String[] filename = {"ipa_ol.ds"};
            String filenme = filename[0];
            file = new File(theDir, filenme);

            if (!file.exists()) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

}

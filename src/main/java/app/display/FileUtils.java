/*
 * File and asset helpers built on the application context from ContextHolder. The read helpers
 * catch exceptions, print the stack trace and return an empty string or null instead of throwing.
 * writeBytes reports failure as false. readAsset and readAssetBytes open an asset and hand the
 * stream to readStream or to StreamUtils.readAllBytes.
 */
package app.display;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.prefs.ContextHolder;

public class FileUtils {

    /**
     * 读取输入流为字符串
     */
    public static String readStream(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        // Every line, including the last, gets a trailing newline. So "a\nb" and "a\nb\n" both
        // come back as "a\nb\n", and CRLF line endings become LF.
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // Decodes with the platform default charset.
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader chain also closes the caller's stream, so readAsset's own
                // later close finds it already closed.
                if (inputStreamReader != null) inputStreamReader.close();
                if (reader != null) reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached only after an exception, so callers cannot tell a failed read from an empty
        // stream.
        return "";
    }

    /**
     * 读取asset
     */
    public static String readAsset(String fileName) {
        InputStream inputStream = null;
        try {
            // The asset name is resolved relative to the assets root. A missing asset throws, and
            // the method falls through to the empty string.
            inputStream = ContextHolder.getInstance().getContext().getAssets().open(fileName);
            return readStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    public static File getFilesDir2() {
        // The app's private internal files directory.
        return ContextHolder.getInstance().getContext().getFilesDir();
    }


    /**
     * 获取某个目录的里面的某个子文件夹,或子文件
     */
    public static File resolvePath(File directory, String... names) {
        // Names are appended as children in order, so resolvePath(dir, "a", "b") gives dir/a/b.
        // With no names it returns directory itself. Nothing is created on disk.
        if (directory == null) {
            throw new NullPointerException("directorydirectory must not be null");
        } else if (names == null) {
            throw new NullPointerException("names must not be null");
        } else {
            File file = directory;
            String[] nameArray = names;
            int count = names.length;

            for (int i = 0; i < count; ++i) {
                String name = nameArray[i];
                file = new File(file, name);
            }

            return file;
        }
    }

    /**
     * 获取asset二进制
     */
    public static byte[] readAssetBytes(String path) {
        Context context = ContextHolder.getInstance().getContext();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
            return StreamUtils.readAllBytes(inputStream);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // null signals a missing asset or a read failure.
        return null;
    }


    /**
     * bytes数组写入文件
     *
     * @return 是否保存成功
     */
    public static boolean writeBytes(File f, byte[] bytes) {
        FileOutputStream outputStream = null;
        try {
            // Replaces any existing file. A missing parent directory throws FileNotFoundException
            // here, which leads to false.
            outputStream = new FileOutputStream(f);
            outputStream.write(bytes);
            // Closing inside the try lets close errors be caught as IOException. The second close
            // in finally then does nothing.
            outputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}

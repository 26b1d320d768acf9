/*
 * Returns the text after the last dot of a file name, or null when the name is null, blank, has no
 * dot or ends with one; "archive.tar.gz" gives "gz".
 */
package app.filetype;

import android.text.TextUtils;

public class FileExtensions {

    /**
     * 根据文件名获取文件 文件扩展名
     */
    public static String getExtension(String fileName){
        if (TextUtils.isEmpty(fileName)
                || TextUtils.isEmpty(fileName.trim())
                || !fileName.contains(".")
                || fileName.endsWith(".")
                ) {
            return null;
        }
        return fileName.substring(fileName.lastIndexOf(".")+1);
    }

}

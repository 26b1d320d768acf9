/*
 * Orders files by name, with directories ahead of regular files, sorting inside each group
 * ascending or descending as chosen at construction.
 */
package app.file;

import java.io.File;
import java.util.Comparator;

/**
 * @description 依据文件(文件夹)名排序
 *
 */
public class FileNameComparator implements Comparator<File> {

    public boolean ascending;

    public FileNameComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(File file1, File file2) {
        // Anything that is not a regular file counts as a directory here, including a missing
        // path, so it sorts ahead of files.
        if(file1.isFile() && !file2.isFile())
            return 1;

        if(!file1.isFile() && file2.isFile())
            return -1;

        if(ascending) {
            if (file1.isFile() == file2.isFile()) {
                return file1.getName().compareTo(file2.getName());
            }
        } else {
            if (file1.isFile() == file2.isFile()) {
                // Negating compareTo reverses the order: "a" against "b" gives -1 ascending but 1
                // here.
                return -file1.getName().compareTo(file2.getName());
            }
        }

        return 0;
    }
}

/*
 * Sorts directories before regular files. Inside each group it puts names containing one of four
 * fixed substrings first, then orders by name descending.
 */
package app.file;

import java.io.File;
import java.util.Comparator;

/**
 * @description 重排文件(文件夹), 将关键文件(文件夹)排在前面
 *
 */
public class PriorityFileComparator implements Comparator<File> {

    @Override
    public int compare(File file1, File file2) {
        if(file1.isFile() && !file2.isFile())
            return 1;

        if(!file1.isFile() && file2.isFile())
            return -1;

        if(file1.isFile() == file2.isFile()) {
            // Priority decides the order only when exactly one of the two names matches.
            if(isPriorityFile(file1) && !isPriorityFile(file2))
                return -1;

            if(isPriorityFile(file2) && !isPriorityFile(file1))
                return 1;

            // Entries of the same priority sort by name descending.
            return -file1.getName().compareTo(file2.getName());
        }

        return 0;
    }

    public boolean isPriorityFile(File file) {
        String name = file.getName();

        // A case-sensitive substring test, so any name containing a fragment counts.
        return name.contains("snda") ||
               name.contains("lantern") ||
               name.contains("WifiMaster") ||
               name.contains("appara");

    }
}

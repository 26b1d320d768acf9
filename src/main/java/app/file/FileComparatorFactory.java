/*
 * Maps an integer type code to a File comparator, either priority-first ordering or name order in
 * either direction.
 */
package app.file;

import java.io.File;
import java.util.Comparator;

public class FileComparatorFactory {

    // 101: priority files first, 102: by name ascending, 103: by name descending
    public static Comparator<File> createComparator(int type) {
        switch (type) {
            case 101:
                return new PriorityFileComparator();
            case 102:
                return new FileNameComparator(true);
            case 103:
                return new FileNameComparator(false);
            // Any other code yields null, so callers must check the result before sorting.
            default:
                return null;
        }
    }
}

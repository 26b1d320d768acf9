package util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The video composer's native libraries (libffmpeg.so, libffmpeg-cmd.so) in the app's private
 * "libs" folder, where they are loaded from.
 */
public class NativeLibUtil {

    public static final String[] LIBS = {"libffmpeg.so", "libffmpeg-cmd.so"};

    public static File libDir(Context context) {
        return context.getDir("libs", Context.MODE_PRIVATE);
    }

    /** The libs folder when both libraries are in it, else null. */
    public static File getCachedLib(Context context) {
        File dir = libDir(context);
        for (String lib : LIBS) {
            if (!isElf(new File(dir, lib))) {
                return null;
            }
        }
        return dir;
    }

    /**
     * Whether both libraries downloaded to the folder are native libraries (ELF files); valid
     * ones are moved to the libs folder.
     */
    public static boolean isValidLib(Context context, String downloadDir) {
        for (String lib : LIBS) {
            if (!isElf(new File(downloadDir, lib))) {
                return false;
            }
        }
        for (String lib : LIBS) {
            File source = new File(downloadDir, lib);
            if (!copy(source, new File(libDir(context), lib))) {
                return false;
            }
            source.delete();
        }
        return true;
    }

    public static boolean isElf(File file) {
        if (!file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] magic = new byte[4];
            return in.read(magic) == 4 && magic[0] == 0x7F && magic[1] == 'E' && magic[2] == 'L' && magic[3] == 'F';
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

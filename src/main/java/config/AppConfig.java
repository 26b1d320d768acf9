package config;

import android.os.Environment;

import java.io.File;

/**
 * Settings of the watermark camera: the folder its photos and videos are saved in.
 */
public class AppConfig {
    public static String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
            + File.separator + "Watermark";
}

/*
 * Base for caches that map URLs to files: a subclass chooses the directory and the file name, and
 * the constructor creates the directory.
 */
package app.imageloader;

import android.content.Context;

import java.io.File;

import storage.FileUtils2;

public abstract class FileCache
{
    public String directory;

    public FileCache(Context context)
    {
        // Calls the subclass getDirectory before the subclass's own fields are initialised.
        this.directory = getDirectory();
        FileUtils2.createDirectory(this.directory);
    }

    public abstract String getDirectory();

    public abstract String getFileName(
            String url);

    public File getCacheFile(
            String url)
    {
        return new File(getFileName(url));
    }
}

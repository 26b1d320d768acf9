/*
 * Names each cached file after the URL's String hashCode, inside the StoragePaths directory.
 */
package app.imageloader;

import android.content.Context;

import storage.StoragePaths;

/**
 * 以URL的哈希值作为缓存文件名
 * */
public class HashedFileCache extends FileCache
{
    public HashedFileCache(Context context)
    {
        super(context);
    }

    @Override
    public String getDirectory()
    {
        return StoragePaths.getDirectory();
    }

    @Override
    public String getFileName(String url)
    {
        String name = String.valueOf(url.hashCode());
        // Plain concatenation, so the directory string must end with a separator; different URLs
        // with equal hashes share one file.
        return getDirectory() + name;
    }
}

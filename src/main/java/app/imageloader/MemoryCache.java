/*
 * Keeps decoded bitmaps in memory by URL, within a byte budget of a tenth of the heap limit. The
 * map runs in access order, so trimming from the front drops the least recently used entries
 * first. size holds the summed bytes of the stored bitmaps and changes only inside put and
 * trimToSize, under the map's lock.
 */
package app.imageloader;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 管理内存，设置管理多大
 * */

public class MemoryCache
{
    public Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));

    public long size = 0;

    public long maxSize = 1000000;

    public MemoryCache()
    {
        // A heap limit of 268435456 bytes gives a budget of 26843545; this call always replaces
        // the 1000000 default.
        setMaxSize(Runtime.getRuntime().maxMemory() / 10);
    }

    public void setMaxSize(long maxSize)
    {
        this.maxSize = maxSize;
    }

    /**
     * 通过url获取bitmap
     * */
    public Bitmap get(String url)
    {
        try
        {
            if(!cache.containsKey(url))
            {
                return null;
            }

            return cache.get(url);
        }
        catch(NullPointerException ex)
        {
            return null;
        }
    }

    public void put(String url, Bitmap bitmap)
    {

        try
        {
            synchronized(cache)
            {
                if(cache.containsKey(url))
                {
                    // Subtracts the old bitmap's bytes before replacing it, so storing the same
                    // URL again does not count its size twice.
                    size -= sizeOf(cache.get(url));
                }

                cache.put(url, bitmap);
                size += sizeOf(bitmap);
                trimToSize();
            }
        }
        catch(Throwable th)
        {
            th.printStackTrace();
        }

    }

    public final void trimToSize()
    {
        synchronized(cache)
        {
            if(size > maxSize)
            {
                Iterator<Map.Entry<String,Bitmap>> iter = cache.entrySet().iterator();
                while(iter.hasNext())
                {
                    Map.Entry<String,Bitmap> entry = iter.next();
                    size -= sizeOf(entry.getValue());

                    iter.remove();

                    if(size <= maxSize)
                    {
                        break;
                    }
                }
            }
        }
    }

    public final long sizeOf(Bitmap bitmap)
    {
        if(bitmap == null)
        {
            return 0;
        }
        // Bytes per row times rows; a 100x100 ARGB_8888 bitmap has 400-byte rows and counts as
        // 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

}

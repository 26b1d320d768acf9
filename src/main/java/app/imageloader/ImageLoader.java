/*
 * Loads images from URLs into ImageViews through a two-level cache. displayImage records which URL
 * each view wants and shows a memory hit at once. On a miss, a task on a five-thread pool reads
 * the file cache or downloads, decodes a downscaled bitmap, stores it in memory and posts it to
 * the UI thread. Because views are reused, the view-to-URL map is checked before the download and
 * before display, and a stale task drops its result.
 */
package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader
{
    public static ImageLoader instance = null;

    public static ImageLoader getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized(ImageLoader.class)
            {
                if (instance == null)
                {
                    instance = new ImageLoader(context);
                }
            }
        }

        return instance;
    }

    public MemoryCache memoryCache;

    public FileCache fileCache;

    public Map<ImageView, String> imageViews;

    public ExecutorService executor;

    public ImageLoader(Context context)
    {
        memoryCache = new MemoryCache();
        // Weak keys let views that are no longer referenced leave the map; the synchronized
        // wrapper lets pool threads and the UI thread share it.
        imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
        fileCache = new HashedFileCache(context);
        executor = Executors.newFixedThreadPool(5);
    }

    public void displayImage(final String url, ImageView imageView, boolean cacheOnly)
    {
        // Records the latest URL for this view first, so an older task still running for the same
        // view sees itself as stale and does not overwrite the image.
        imageViews.put(imageView, url);

        Bitmap bitmap = memoryCache.get(url);

        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
        }
        else
        {
            // With cacheOnly set, a memory miss leaves the view unchanged; the file cache is not
            // consulted here.
            if(!cacheOnly){
                queuePhoto(url, imageView);
            }
        }
    }

    /**
     * 主要方法
     * 下载图片的方法
     * */
    public Bitmap downloadBitmap(String url)
    {
        Bitmap bitmap = null;

        // A cached file that exists but cannot be decoded is not deleted; the download below
        // overwrites it.
        File imageFile = fileCache.getCacheFile(url);

        if (imageFile != null && imageFile.exists())
        {
            bitmap = decodeFile(imageFile);
        }

        if (bitmap != null)
        {
            return bitmap;
        }

        try
        {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
            // Timeouts are in milliseconds: fifty seconds each for connecting and for reading.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setInstanceFollowRedirects(true);
            // The streams close before disconnect runs, and the file is decoded only after the
            // copy finished without an exception.
            try (InputStream is = conn.getInputStream();
                 OutputStream os = new FileOutputStream(imageFile))
            {
                copyStream(is, os);
            }
            finally
            {
                conn.disconnect();
            }
            bitmap = decodeFile(imageFile);
            return bitmap;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Any network or file error yields null, and the caller then displays nothing. A
            // partly written file is dropped, so the next request downloads again.
            imageFile.delete();
            return null;
        }
    }

    /**
     * decodes image and scales it to reduce memory consumption
     * 解码图片，压缩大小，减少内存
     * */
    public final Bitmap decodeFile(File f){
        try
        {
            // decode image size
            BitmapFactory.Options option = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            option.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f))
            {
                BitmapFactory.decodeStream(in, null, option);
            }

            // Find the correct scale value. It should be the power of 2.
            final int REQUIRED_SIZE = 100;
            int width_tmp = option.outWidth, height_tmp = option.outHeight;
            int scale = 1;
            while(true)
            {
                // Halves until another halving would take either side below 100 pixels. For
                // 1000x800 this gives 500x400, 250x200 and 125x100 with scale 8; halving 125x100
                // would give 62x50, so the loop stops.
                if(width_tmp/2 < REQUIRED_SIZE || height_tmp/2 < REQUIRED_SIZE)
                {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // decode with inSampleSize
            BitmapFactory.Options option2 = new BitmapFactory.Options();
            // A scale of 8 decodes about one pixel in eight along each axis.
            option2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(f))
            {
                return BitmapFactory.decodeStream(in, null, option2);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public final void queuePhoto(String url, ImageView imageView)
    {
        PhotoToLoad p = new PhotoToLoad(url, imageView);
        executor.submit(new PhotosLoader(p));
    }

    //Task for the queue
    public class PhotoToLoad
    {
        public String url;
        public ImageView imageView;

        public PhotoToLoad(String u, ImageView i)
        {
            url = u;
            imageView = i;
        }
    }

    public class PhotosLoader implements Runnable
    {
        public PhotoToLoad photoToLoad;

        public PhotosLoader(PhotoToLoad photoToLoad)
        {
            this.photoToLoad=photoToLoad;
        }

        @Override
        public void run()
        {
            if(isViewReused(photoToLoad))
            {
                return;
            }

            // bmp is null after a failed download; it is still stored in memory, where it counts
            // as size zero, and the displayer then skips it.
            Bitmap bmp = downloadBitmap(photoToLoad.url);
            memoryCache.put(photoToLoad.url, bmp);

            // Checked again after the slow download, because the view may have been bound to
            // another URL in the meantime.
            if(isViewReused(photoToLoad)){
                return;
            }

            BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad);
            // The view's context must be an Activity for the result to reach the UI thread.
            Activity activity = (Activity)photoToLoad.imageView.getContext();
            activity.runOnUiThread(bd);
        }
    }

    public final boolean isViewReused(PhotoToLoad photoToLoad)
    {
        // A view with no entry, or whose latest URL differs from the task's, counts as reused.
        String tag = imageViews.get(photoToLoad.imageView);
        if(tag == null || !tag.equals(photoToLoad.url))
        {
            return true;
        }

        return false;
    }

    //Used to display bitmap in the UI thread
    public class BitmapDisplayer implements Runnable
    {
        public Bitmap bitmap;
        public PhotoToLoad photoToLoad;

        public BitmapDisplayer(Bitmap b, PhotoToLoad p)
        {
            bitmap=b;
            photoToLoad=p;
        }

        @Override
        public void run()
        {
            // Checked a third time on the UI thread, since another displayImage call may run
            // between posting and running.
            if(isViewReused(photoToLoad))
            {
                return;
            }

            if(bitmap != null)
            {
                photoToLoad.imageView.setImageBitmap(bitmap);
            }
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException
    {

        try
        {
            byte[] buffer = new byte[1024];
            int read;

            // Copies until end of stream. Read or write errors are printed and rethrown, so the
            // caller does not decode a partial copy.
            while ((read = in.read(buffer, 0, buffer.length)) != -1)
            {
                out.write(buffer, 0, read);
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
    }
}

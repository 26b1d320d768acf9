/*
 * Wraps bitmap decoding and the app's ImageRequestManager chains, so a view can load a file, byte
 * array or URL with crop, corner or placeholder options in one call. decodeThumbnail decodes
 * directly with BitmapFactory, while every other method builds a request bound to the ImageView's
 * context and aimed at that view.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import java.io.File;

import app.imageloader.ImageRequestManager;
import app.transform.CornerTransformation;

public class ImageLoadUtils {
    /**
     * Reads only the image bounds first, then decodes with a sample size equal to the smaller of
     * the width and height ratios before scaling and centre-cropping to exactly width by height.
     * Example: 4000x3000 down to 200x200 gives ratios 20 and 15, so 15 is used. A source smaller
     * than the target gives 0, which is raised to 1. width and height must be non-zero, or the
     * division throws.
     */
    public static Bitmap decodeThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sourceHeight = options.outHeight;
        int sampleWidth = options.outWidth / width;
        int sampleHeight = sourceHeight / height;
        int inSampleSize = sampleWidth < sampleHeight ? sampleWidth : sampleHeight;
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap sourceBitmap = BitmapFactory.decodeFile(path, options);
        // 2 recycles the decoded source bitmap
        return ThumbnailUtils.extractThumbnail(sourceBitmap, width, height, 2);
    }

    /**
     * Uses no placeholder (0) and the cropped thumbnail style.
     */
    public static void loadBytes(ImageView imageView, byte[] data) {
        loadBytesWithPlaceholder(imageView, data, 0, true);
    }

    /**
     * isThumbnail picks applyCrop over applyNoCrop; the rest of the chain is the same.
     */
    public static void loadBytesWithPlaceholder(ImageView imageView, byte[] data, int placeholderResId, boolean isThumbnail) {
        if (isThumbnail) {
            ImageRequestManager.with(imageView.getContext()).load(data).useDefaultOptions().placeholder(placeholderResId).applyCrop().into(imageView);
        } else {
            ImageRequestManager.with(imageView.getContext()).load(data).useDefaultOptions().placeholder(placeholderResId).applyNoCrop().into(imageView);
        }
    }

    public static void loadFile(ImageView imageView, File file) {
        loadFileWithPlaceholder(imageView, file, 0, true);
    }

    public static void loadFileWithPlaceholder(ImageView imageView, File file, int placeholderResId, boolean isThumbnail) {
        if (isThumbnail) {
            ImageRequestManager.with(imageView.getContext()).load(file).useDefaultOptions().placeholder(placeholderResId).applyCrop().into(imageView);
        } else {
            ImageRequestManager.with(imageView.getContext()).load(file).useDefaultOptions().placeholder(placeholderResId).applyNoCrop().into(imageView);
        }
    }

    /**
     * Passes 50 to CornerTransformation and skips the default options and placeholder.
     */
    public static void loadFileRounded(ImageView imageView, File file) {
        ImageRequestManager.with(imageView.getContext()).load(file).transform(new CornerTransformation(imageView, 50)).into(imageView);
    }

    public static void loadUrlRounded(ImageView imageView, String url) {
        ImageRequestManager.with(imageView.getContext()).load(url).transform(new CornerTransformation(imageView, 50)).into(imageView);
    }

    /**
     * Unlike the other loaders, this passes the resource id to error, so it appears only when
     * loading fails. asRounded picks applyRounded over applyPlain.
     */
    public static void loadUrlWithPlaceholder(ImageView imageView, String url, int placeholderResId, boolean asRounded) {
        if (asRounded) {
            ImageRequestManager.with(imageView.getContext()).load(url).error(placeholderResId).applyRounded().into(imageView);
        } else {
            ImageRequestManager.with(imageView.getContext()).load(url).error(placeholderResId).applyPlain().into(imageView);
        }
    }
}

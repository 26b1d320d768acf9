package photo;

import android.widget.ImageView;

/**
 * Stand-in for the repackaged PhotoView library's tap listener (see
 * com.elbebex.chrisbanes.photoview.PhotoView): hears a tap on the picture, at x and y given as
 * shares (0 to 1) of the view's width and height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}

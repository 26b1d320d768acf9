/*
 * Builds full-screen image pages for a ViewPager, one per FileInfo. For each path it picks either
 * a photo view or a large-image view, and loads the image from the network or from a local file.
 * Drag and tap events from both views are relayed to one optional DragListener. Remote large
 * images go through loadLargeImage, which downloads the file with Glide while showing a progress
 * bar, then hands the file to the large-image view.
 */
package filemanager.ui;


import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.main.image.ui.DragAbleLargeImageView;
import com.elbebex.filemanager.main.image.ui.DragAblePhotoView;
import com.elbebex.filemanager.main.image.ui.glide.GlideProgressTarget;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.List;

import app.media.ImageLoadUtils;
import app.media.ImageTypeUtils;
import drag.DragDetector;
import vm.FileBitmapDecoderFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public class ImagePagerAdapter extends PagerAdapter {
    public List<FileInfo> files;

    /**
     * Optional receiver of drag and tap events; every relay checks it for null, so it can be set
     * or replaced at any time.
     */
    public DragListener listener;

    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, which keeps the pages in step after setFiles swaps the list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        if (files == null) {
            return 0;
        }
        return files.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Each page gets its own relay, which forwards to whatever listener is current when the
        // event fires, not the one set when the page was built.
        final DragDetector.OnViewDragListener dragListener = new DragDetector.OnViewDragListener() {

            @Override
            public void onDragStart() {
                if (listener != null) {
                    listener.onDragStart();
                }
            }

            @Override
            public void onDrag(float dy) {
                if (listener != null) {
                    listener.onDrag(dy);
                }
            }

            @Override
            public void onDragEnd() {
                if (listener != null) {
                    listener.onDragEnd();
                }
            }
        };
        // The position comes from the pager and is below getCount, so files is non-null here.
        FileInfo file = files.get(position);
        String path = file.getFilePath();
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent and then added to the container explicitly below, matching the
        // removeView call in destroyItem.
        View itemView = layoutInflater.inflate(R.layout.layout_image_big_scan_item, null, false);
        DragAbleLargeImageView largeImageView = (DragAbleLargeImageView) itemView.findViewById(R.id.large_image_view);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.ring_progress_bar);
        DragAblePhotoView photoView = (DragAblePhotoView) itemView.findViewById(R.id.photo_view);
        // Only one of the two views is shown and loaded; the hidden one still receives the shared
        // click listener below.
        if (ImageTypeUtils.usePhotoView(path)) {
            photoView.setVisibility(View.VISIBLE);
            largeImageView.setVisibility(View.GONE);
            photoView.setOnViewDragListener(dragListener);
            if (ImageTypeUtils.isNetworkPath(path)) {
                ImageLoadUtils.loadUrlRounded(photoView, path);
            } else {
                ImageLoadUtils.loadFileRounded(photoView, new File(path));
            }
        } else {
            photoView.setVisibility(View.GONE);
            largeImageView.setVisibility(View.VISIBLE);
            largeImageView.setOnViewDragListener(dragListener);
            if (ImageTypeUtils.isNetworkPath(path)) {
                loadLargeImage(largeImageView, progressBar, path);
            } else {
                largeImageView.setImage(new FileBitmapDecoderFactory(path));
            }
        }
        View.OnClickListener singleImageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTap();
                }
            }
        };
        // The returned view is also the page key, which isViewFromObject compares by identity.
        container.addView(itemView);
        largeImageView.setOnClickListener(singleImageListener);
        photoView.setOnClickListener(singleImageListener);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return (view == o);
    }


    public interface DragListener {
        void onDragStart();

        void onTap();

        void onDrag(float dy);

        void onDragEnd();
    }

    /**
     * Downloads the remote file rather than decoding a bitmap, so the large-image view can decode
     * the image itself from the local copy.
     */
    public final void loadLargeImage(final DragAbleLargeImageView largeImageView, final ProgressBar progressBar
            , String path) {
        Glide.with(largeImageView.getContext())
                .download(path)
                .into(new GlideProgressTarget<String, File>(path, null) {
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // 按原始尺寸加载
                        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        // Percent of bytes received: 512 of 2048 gives 25. An unknown or zero
                        // total shows 0 instead of dividing by zero.
                        int progressNum;
                        if (total > 0)
                            progressNum = (int) (progress * 100 / total);
                        else
                            progressNum = 0;
                        progressBar.setProgress(progressNum);
                    }

                    @Override
                    public void onResourceReady(File resource, Transition<? super File> animation) {
                        super.onResourceReady(resource, animation);
                        // The progress bar is hidden on both success and failure; after a failure
                        // the large-image view is left without an image.
                        progressBar.setVisibility(View.GONE);
                        largeImageView.setImage(new FileBitmapDecoderFactory(resource));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}

/*
 * Plays the chosen video on a loop and exports it with watermark overlays burned in by
 * VideoComposer. dispatchProcess is the entry point. Until the native ffmpeg libraries are loaded,
 * it loads them from cache or downloads two of them in sequence behind a progress dialog, then
 * calls itself again to compose. composeAndExecute scales the watermark and the optional logo to
 * the video's display size, saves them and places them by the template's align type. Results pass
 * through onResultPath and uiHandler to the host PictureVideoEditActivity, and
 * updateWatermarkLayout places the on-screen preview by the same align types.
 */
package com.zenvirel.watermark.ui.edit;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.app.WmApplication;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import watermark.WatermarkAlignment;
import app.watermark2.WatermarkSettings;

import app.watermark3.TemplateTypeUtil;

import log.Logger;

import album.AlbumStore;

import composemodel.ComposeRequest;
import composemodel.TimeRange;
import composemodel.WaterMarkItem;

import media.VideoInfo;

import composer.VideoComposer;

import libsource.LibUrlProvider;

import download.LibDownloader;

import util.AlbumRecorder;
import util.BitmapSaver;
import util.DeviceUtil;
import util.DimenUtils;
import util.NativeLibUtil;
import util.PrefsHelper;
import util.ScreenUtils;
import util.VideoUtil;

public class EditVideoFragment extends BaseFragment {


    public View deleteView;
    public VideoView videoView;

    /**
     * refreshVideo fills this from pictureInfo and sets it to null when there is none;
     * composeAndExecute dereferences it, so a video must be set before exporting.
     */
    public VideoInfo videoInfo;
    public PictureInfo pictureInfo;
    /**
     * Display-oriented size: refreshVideo swaps width and height for a rotation of 90 or 270.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Set once both libraries are loaded; dispatchProcess checks it to skip the loading path.
     */
    public boolean soLoaded;
    public ProgressDialog progressDialog;
    /**
     * Last progress sent to the activity: 0 when composing starts and 100 once a result path
     * exists.
     */
    public int progress;


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_editvideo_layoutdeleteRel) {
            deleteCurrent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("editvideofragment onPause: ");
        videoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("editvideofragment onStop: ");
        videoView.stopPlayback();

    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_editvideo;
    }

    @Override
    public void onViewReady(View view) {
        initViews(view);

    }

    @Override
    public void handleMessage(Message message) {

    }

    public final void initViews(View view) {
        deleteView = view.findViewById(R.id.fragment_editvideo_layoutdeleteRel);
        videoView = (VideoView) view.findViewById(R.id.fragment_editvideo_videoView);

        view.findViewById(R.id.fragment_editvideo_layoutdeleteRel).setOnClickListener(this::onClick);
    }

    public OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDeleted(int status);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * pictureInfo is cleared first so that refreshVideo takes its empty branch, which nulls
     * videoInfo and hides both the delete button and the player. The listener then receives status
     * 0.
     */
    public void deleteCurrent() {
        pictureInfo = null;
        stopVideo();
        refreshVideo();

        if (listener != null) {
            listener.onDeleted(0);
        }
    }

    public void stopVideo() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoView.stopPlayback();
        }
    }

    /**
     * The no-argument Handler constructor ties this to the Looper of the thread that builds the
     * fragment, and compose results are handled there. what 0 reports the start with no path. what
     * 1 carries the result path in obj and also clears the shown video. Both cast the host to
     * PictureVideoEditActivity, and requireNonNull throws if the fragment is detached.
     */
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ((PictureVideoEditActivity) activity).updateProgress(null, progress);
            } else if (msg.what == 1) {
                deleteCurrent();
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ((PictureVideoEditActivity) activity).updateProgress((String) msg.obj, progress);

            }
        }
    };

    public class ComposeCallback implements VideoComposer.ProcessCallback {
        public long startTime = 0L;

        @Override
        public void onStart() {
            Logger.d("onStart = 0");
            progress = 0;
            uiHandler.sendEmptyMessage(0);
            // startTime only feeds the elapsed-time log in onComposed.
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onComposed(String path) {
            onResultPath(path);
            // Records the source's raw width and height, not the rotation-swapped ones.
            AlbumRecorder.record(videoInfo.duration, path, videoInfo.width, videoInfo.height);
            Logger.d("time = " + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * The first export passes through here twice: once from the caller, and again from
     * loadLibsAndEdit, when soLoaded now routes to composing.
     */
    public void dispatchProcess(Bitmap waterBitmap, String watermarkTag) {
        if (!soLoaded) {
            prepareAndProcess(waterBitmap, watermarkTag);
        } else {
            composeAndExecute(waterBitmap, watermarkTag);
        }

    }

    /**
     * With a cached library, loading goes ahead at once. Otherwise the dialog is shown and two
     * downloads run in turn, ffmpeg-cmd first and then ffmpeg, ending in onLibReady. The logged
     * time covers only the work done before this method returns.
     */
    public final void prepareAndProcess(Bitmap waterBitmap, String watermarkTag) {
        long startTime = System.currentTimeMillis();
        if (NativeLibUtil.getCachedLib(getContext()) != null) {
            loadLibsAndEdit(waterBitmap, watermarkTag);
        } else {
            showDownloadDialog();
            downloadCmdLib(waterBitmap, watermarkTag);
        }

        Logger.d("loadSo: time =  " + (System.currentTimeMillis() - startTime));
    }

    public final void downloadCmdLib(Bitmap waterBitmap, String watermarkTag) {
        // Progress and failure go through handler before the dialog is touched; success starts the
        // second download with the same bitmap and tag.
        LibDownloader.download(LibUrlProvider.getCmdLibUrl(), BitmapSaver.getSavePath(), "libffmpeg-cmd.so", new LibDownloader.DownloadListener() {
            @Override
            public void onDownloading(int mProgress) {
                Logger.d("downloadInvoke onDownloading: mProgress == " + mProgress);
                handler.post(() -> setDownloadMessage(mProgress));

            }

            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                Logger.d("onDownloadFailed: ");
                handler.post(() -> onDownloadFailed());
            }

            @Override
            public void onDownloaded(File file) {
                downloadFfmpegLib(waterBitmap, watermarkTag);
            }
        });
    }

    /**
     * Shared failure path for both downloads: it closes the dialog, and while the fragment is
     * attached it hides the activity's progress layout and shows a save-failed toast.
     */
    private void onDownloadFailed() {
        progressDialog.dismiss();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((PictureVideoEditActivity) activity).progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.wm_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void setDownloadMessage(int mProgress) {
        progressDialog.setMessage(getText(R.string.wm_ffmpegcmd_progress_download) + " " + mProgress + "%");
    }

    public void downloadFfmpegLib(Bitmap waterBitmap, String watermarkTag) {
        LibDownloader.download(LibUrlProvider.getFfmpegUrl(), BitmapSaver.getSavePath(), "libffmpeg.so", new LibDownloader.DownloadListener() {
            @Override
            public void onDownloading(int mProgress) {
                Logger.d("downloadSolompeg onDownloading: mProgress == " + mProgress);
                handler.post(() -> setFfmpegProgress(mProgress));


            }

            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                handler.post(() -> onDownloadFailed());
            }

            @Override
            public void onDownloaded(File file) {
                // Success waits 500 ms before onLibReady; failure uses the same onDownloadFailed
                // as the first download.
                handler.postDelayed(() -> onLibReady(waterBitmap, watermarkTag), 500);
            }
        });
    }

    /**
     * Loads only when the save path exists and passes NativeLibUtil.isValidLib. Otherwise the
     * dialog is still dismissed, and no load or compose follows.
     */
    private void onLibReady(Bitmap waterBitmap, String watermarkTag) {
        progressDialog.dismiss();
        long startTime1 = System.currentTimeMillis();
        String savePath = BitmapSaver.getSavePath();
        if (null != savePath && NativeLibUtil.isValidLib(getContext(), savePath)) {
            loadLibsAndEdit(waterBitmap, watermarkTag);
        }
        Logger.d("run: 加载so库： " + (System.currentTimeMillis() - startTime1));
    }

    private void setFfmpegProgress(int mProgress) {
        progressDialog.setMessage(getText(R.string.wm_ffmpeg_progress_download) + " " + mProgress + "%");

    }

    public void showDownloadDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the back key cannot close it mid-download; onDownloadFailed or
        // onLibReady dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getText(R.string.wm_ffmpegcmd_progress_download));
        progressDialog.show();
    }

    /**
     * System.load needs absolute paths, which are built here from the app's private "libs"
     * directory; libffmpeg.so is loaded before libffmpeg-cmd.so. soLoaded must be true before
     * dispatchProcess is called, or that call would come straight back here.
     */
    public void loadLibsAndEdit(Bitmap waterBitmap, String watermarkTag) {
        File filesDir = getContext().getDir("libs", Context.MODE_PRIVATE);
        File ffmpegSo = new File(filesDir.getAbsolutePath() + File.separator + "libffmpeg.so");
        File ffmpegCmd = new File(filesDir.getAbsolutePath() + File.separator + "libffmpeg-cmd.so");
        System.load(ffmpegSo.getAbsolutePath());
        System.load(ffmpegCmd.getAbsolutePath());
        soLoaded = true;
        dispatchProcess(waterBitmap, watermarkTag);
    }

    public void composeAndExecute(Bitmap waterbitmap, String watermarkTag) {
        ComposeRequest composeRequest = new ComposeRequest();
        composeRequest.sourcePath = videoInfo.path;
        composeRequest.keepAudio = false;
        // Output size is the shorter display side, capped at the screen width, then scaled by w/h
        // for a landscape video at rotation 0. With a 1080-wide screen and a 1920x1080 video,
        // min(1080, 1080) = 1080 and 1080 * 1920 / 1080 = 1920; a 1080x1920 video stays at 1080.
        int standardWidth = ScreenUtils.getScreenWidth();
        int w = videoWidth;
        int h = videoHeight;
        int minwh = w > h ? h : w;
        standardWidth = minwh < standardWidth ? minwh : standardWidth;
        if (w > h && (videoInfo.rotation == 0 || videoInfo.rotation == 360)) {
            standardWidth = standardWidth * w / h;
        }
        composeRequest.outputSize = standardWidth;
        composeRequest.overlay = null;
        // Whole seconds, truncated: a duration of 12500 gives 12.
        int duration = (int) (videoInfo.duration / 1000.0f);
        TimeRange timeRange = new TimeRange();
        timeRange.start = 0;
        timeRange.duration = duration;
        composeRequest.timeRange = timeRange;
        int w1 = videoInfo.width;
        int h1 = videoInfo.height;
        if (videoInfo.rotation == 90 || videoInfo.rotation == 270) {
            w1 = videoInfo.height;
            h1 = videoInfo.width;
        }
        Bitmap logoBitmap = null;
        if (WatermarkSettings.isShowLogoWatermark()) {
            if (DeviceUtil.isPad()) {
                logoBitmap = BitmapFactory.decodeResource(WmApplication.getAppContext().getResources(), R.drawable.wm_logo_watermark_pad).copy(Bitmap.Config.ARGB_8888, true);
            } else {
                logoBitmap = BitmapFactory.decodeResource(WmApplication.getAppContext().getResources(), R.drawable.wm_logo_watermark).copy(Bitmap.Config.ARGB_8888, true);
            }
            // In landscape the logo is shrunk by h1/w1, which is 0.5625 for 1920x1080.
            if (w1 > h1) {
                float ratio = (float) (h1 * 1.0 / w1);
                Matrix matrix = new Matrix();
                matrix.setScale(ratio, ratio);
                logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
            }
        }
        if (w1 > h1 && waterbitmap != null) {
            float ratio = (float) (h1 * 1.0 / w1);
            Matrix matrix = new Matrix();
            matrix.setScale(ratio, ratio);
            waterbitmap = Bitmap.createBitmap(waterbitmap, 0, 0, waterbitmap.getWidth(), waterbitmap.getHeight(), matrix, true);
        }
        // Both bitmaps are then scaled by video width over screen width. On a 1080-wide screen a
        // 1920x1080 video gives about 1.78, so together with the landscape shrink the net scale is
        // about 1.0. A 1080x1920 video gives exactly 1, and this step is skipped.
        float ratio = (float) w1 / ScreenUtils.getScreenWidth();
        if (ratio != 1.0) {
            Matrix matrix = new Matrix();
            matrix.setScale(ratio, ratio);
            if (waterbitmap != null)
                waterbitmap = Bitmap.createBitmap(waterbitmap, 0, 0, waterbitmap.getWidth(), waterbitmap.getHeight(), matrix, true);
            if (logoBitmap != null)
                logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
        }
        ArrayList<WaterMarkItem> watermarks = new ArrayList<>();
        if (waterbitmap != null) {
            String watermarkPath = BitmapSaver.saveBitmap(waterbitmap, System.currentTimeMillis() + "waterMaster");
            WaterMarkItem watermark = new WaterMarkItem();
            watermark.type = 0;
            // One second is added before truncating, so the overlay lasts past the end: 12500
            // gives 13.
            watermark.duration = (int) (videoInfo.duration / 1000.0f + 1);
            watermark.path = watermarkPath;
            // Disabled templates are centred at the bottom. Other templates start at the
            // bottom-left: align type 1 gives bottom-right, 2 top-left, 3 top-right, and 4 centred
            // on both axes, because halving the bottom y gives (h1 - height) / 2. Any other value
            // keeps the bottom-left.
            if (TemplateTypeUtil.isDisabledTemplate(((PictureVideoEditActivity) getActivity()).watermarkTag)) {
                watermark.x = (w1 - waterbitmap.getWidth()) / 2;
                watermark.y = h1 - waterbitmap.getHeight();
            } else {
                int alignType = WatermarkAlignment.getAlignType(((PictureVideoEditActivity) getActivity()).watermarkTag);
                watermark.x = 0;
                watermark.y = h1 - waterbitmap.getHeight();
                if (alignType == 1) {
                    watermark.x = w1 - waterbitmap.getWidth();
                } else if (alignType == 2) {
                    watermark.y = 0;
                } else if (alignType == 3) {
                    watermark.x = w1 - waterbitmap.getWidth();
                    watermark.y = 0;
                } else if (alignType == 4) {
                    watermark.x = (w1 - waterbitmap.getWidth()) / 2;
                    watermark.y = watermark.y / 2;
                }
            }
            watermarks.add(watermark);
        }
        if (logoBitmap != null) {
            String logopath = BitmapSaver.saveBitmap(logoBitmap, System.currentTimeMillis() + "logo");
            WaterMarkItem watermark = new WaterMarkItem();
            int padding = DeviceUtil.isPad() ? DimenUtils.dp2px(2) : DimenUtils.dp2px(5);
            watermark.type = 0;
            watermark.duration = (int) (videoInfo.duration / 1000.0f + 1);
            watermark.path = logopath;
            // Places the logo at the bottom-right, shifted outward by padding. With w1 1080, a
            // 200-pixel logo and 15-pixel padding, x is 895.
            watermark.x = w1 - logoBitmap.getWidth() + padding;
            watermark.y = h1 - logoBitmap.getHeight() + padding;
            watermarks.add(watermark);
        }
        // With nothing to overlay, the source path is reported as the result and nothing is
        // composed.
        if (watermarks.size() == 0) {
            onResultPath(videoInfo.path);
            return;
        }
        composeRequest.watermarks = watermarks;
        VideoComposer.getInstance().compose(composeRequest, watermarkTag, new ComposeCallback());
    }

    /**
     * Saves the path to preferences and the album list and sets progress to 100, then hands the
     * path to uiHandler, which clears the video and updates the activity.
     */
    public void onResultPath(String albumPath) {
        PrefsHelper.putString("key_album_imgpath", albumPath);
        AlbumStore.addAlbumPath(albumPath);
        progress = 100;
        Message message = new Message();
        message.obj = albumPath;
        message.what = 1;
        uiHandler.sendMessage(message);


    }

    /**
     * Either clears the player, or loads pictureInfo's video, reads its size, rotation and
     * duration, and starts it looping. The preview watermark layout is refreshed in both cases.
     */
    public void refreshVideo() {
        if (pictureInfo == null) {
            videoInfo = null;
            deleteView.setVisibility(View.GONE);
            videoView.setVisibility(View.INVISIBLE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoInfo = new VideoInfo();
            videoInfo.path = pictureInfo.albumPath;
            VideoUtil.fillInfo(videoInfo);
            videoInfo.duration = VideoUtil.getDuration(videoInfo.path);
            videoWidth = videoInfo.width;
            videoHeight = videoInfo.height;
            if (videoInfo.rotation == 270 || videoInfo.rotation == 90) {
                videoWidth = videoInfo.height;
                videoHeight = videoInfo.width;
            }
            videoView.setVideoPath(videoInfo.path);
            videoView.requestFocus();
            videoView.resume();
            videoView.start();
            //loop
            videoView.setOnPreparedListener(EditVideoFragment::loopOnPrepared);
            videoView.setOnCompletionListener(EditVideoFragment::startAndLoop);
        }

        updateWatermarkLayout();
    }

    public static void loopOnPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }

    public static void startAndLoop(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }
    }

    /**
     * Resets the camera frame's scale and translation and sizes the watermark container to the
     * root layout. It then shifts the frame by the same align types as composeAndExecute. Negative
     * Y moves the frame up from its laid-out position, and halved differences centre it.
     */
    public void updateWatermarkLayout() {
        PictureVideoEditActivity activity = (PictureVideoEditActivity) getActivity();
        if (activity != null) {
            RelativeLayout parent = activity.rootLayout;
            RelativeLayout watermarkContainer = activity.watermarkContainerRel;
            FrameLayout child = activity.cameraFrame;
            child.setScaleY(1.0f);
            child.setScaleX(1.0f);

            // The pivot sits at the bottom-left corner, so a scale on the frame keeps that corner
            // fixed.
            child.setPivotX(0);
            child.setPivotY(child.getHeight());


            int childWidth = child.getWidth();
            int childHeight = child.getHeight();
            int w = parent.getWidth();
            int h = parent.getHeight();
            ViewGroup.LayoutParams rellayoutparams = watermarkContainer.getLayoutParams();
            rellayoutparams.width = w;
            rellayoutparams.height = h;
            child.setTranslationX(0);
            child.setTranslationY(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rellayoutparams;
            if (TemplateTypeUtil.isDisabledTemplate(activity.watermarkTag)) {
                child.setTranslationX((params.width - childWidth) / 2);
            } else {
                int alignType = WatermarkAlignment.getAlignType(activity.watermarkTag);
                if (alignType == 1) {
                    child.setTranslationX(params.width - childWidth);
                } else if (alignType == 2) {
                    child.setTranslationY(-(params.height - childHeight));
                } else if (alignType == 3) {
                    child.setTranslationX(params.width - childWidth);
                    child.setTranslationY(-(params.height - childHeight));
                } else if (alignType == 4) {
                    child.setTranslationX((params.width - childWidth) / 2);
                    child.setTranslationY(-(params.height - childHeight) / 2);
                }
            }
        }
    }


}

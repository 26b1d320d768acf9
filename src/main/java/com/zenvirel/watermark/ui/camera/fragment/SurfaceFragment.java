package com.zenvirel.watermark.ui.camera.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseFragment;
import com.zenvirel.watermark.ui.camera.CameraActivity;
import com.zenvirel.watermark.ui.preview.PreviewActivity;
import com.zenvirel.watermark.ui.view.CameraFrameLayout2;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import album.AlbumStore;
import app.watermark2.DiversionHelper;
import app.watermark2.WatermarkSettings;
import app.watermark3.WatermarkCountUtil;
import camera.CameraConfig;
import camerainfo.CameraInfoHelper;
import event.MessageEvent;
import manager.WatermarkManager;
import org.greenrobot.eventbus.EventBus;
import util.BackgroundExecutor;
import util.BitmapSaver;
import util.PrefsHelper;
import util.ToastUtils;
import watermark.WatermarkAlignment;
import wm.WmViewFactory;

/**
 * The camera preview with the selected template's watermark over it, and the shutter: a shot
 * (after the chosen delay) is turned upright, mirrored for the front camera when that is set,
 * sized by the chosen definition, stamped with the watermark (where it sits on the preview) and
 * the logo watermark when that is on, and saved to the album; the original is saved too when
 * that is set.
 */
public class SurfaceFragment extends BaseFragment implements SurfaceHolder.Callback, Camera.PictureCallback {

    /** Shot delays in seconds, by delayIndex. */
    public static final int[] DELAYS = {0, 3, 5, 10};
    /** The longer edge of a saved photo, by definition type (ld, sd, hd, fhd). */
    public static final int[] DEFINITION_EDGES = {1280, 1920, 2560, 4096};

    public String watermarkTag = WatermarkManager.DEFAULT_TAG;
    public int delayIndex;
    /** 0 off, 1 on, 2 auto, 3 torch. */
    public int flashMode;
    public int rotation;

    public SurfaceView surfaceView;
    public CameraFrameLayout2 wmFrame;
    public BaseWmView wmView;
    public TextView countDownText;
    public ImageView albumImg;

    public Camera camera;
    public boolean surfaceReady;
    public boolean shooting;
    public Bitmap pendingWatermark;
    public float pendingWatermarkX;
    public float pendingWatermarkY;
    public String pendingTag;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable minuteTick = new Runnable() {
        @Override
        public void run() {
            refreshView();
            mainHandler.postDelayed(this, 60 * 1000L);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_surface;
    }

    @Override
    public void onViewReady(View view) {
        surfaceView = view.findViewById(R.id.fragment_surface_surfaceView);
        surfaceView.getHolder().addCallback(this);
        wmFrame = view.findViewById(R.id.fragment_surface_wmFrame);
        countDownText = view.findViewById(R.id.fragment_surface_countDownText);
        albumImg = view.findViewById(R.id.fragment_surface_albumImg);
        view.findViewById(R.id.fragment_surface_shutterBtn).setOnClickListener(v -> takePicture());
        albumImg.setOnClickListener(v -> PreviewActivity.start(getActivity()));
        view.findViewById(R.id.fragment_surface_watermarkBtn).setOnClickListener(v -> {
            if (getActivity() instanceof CameraActivity) {
                ((CameraActivity) getActivity()).toggleGroupPanel(true);
            }
        });
        view.findViewById(R.id.fragment_surface_editBtn).setOnClickListener(v -> {
            if (getActivity() instanceof CameraActivity) {
                ((CameraActivity) getActivity()).showWatermarkPanel(true);
            }
        });
        wmFrame.setOnClickListener(v -> {
            if (getActivity() instanceof CameraActivity) {
                ((CameraActivity) getActivity()).handleWatermarkTag();
            }
        });
        flashMode = PrefsHelper.getInt("KEY_CAMERA_FLASHTYPE", 0);
        applyTag(watermarkTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
        loadAlbumThumbnail();
        mainHandler.postDelayed(minuteTick, 60 * 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        mainHandler.removeCallbacks(minuteTick);
        releaseCamera();
        shooting = false;
    }

    public void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(CameraInfoHelper.getInstance().getCameraId());
        } catch (RuntimeException e) {
            camera = null;
            ToastUtils.show(getString(R.string.wm_camera_open_failed));
            return;
        }
        camera.setDisplayOrientation(90);
        CameraConfig.getInstance().camera = camera;
        CameraConfig.getInstance().setExposure(PrefsHelper.getInt("key_camera_exposure", 0));
        applyFlashMode();
        startPreview();
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceView.getHolder());
            }
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            log.Logger.d("SurfaceFragment startPreview: " + e);
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            CameraConfig.getInstance().camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /** Applies flashMode to the camera, keeps it and tells the screens (FlashEvent). */
    public void applyFlashMode() {
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_TORCH};
        String[] events = {"FlashOFF", "FlashON", "FlashAuto", "FlashTorch"};
        int mode = flashMode >= 0 && flashMode < modes.length ? flashMode : 0;
        PrefsHelper.putInt("KEY_CAMERA_FLASHTYPE", mode);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> supported = parameters.getSupportedFlashModes();
            if (supported != null && supported.contains(modes[mode])) {
                parameters.setFlashMode(modes[mode]);
                camera.setParameters(parameters);
            }
        }
        EventBus.getDefault().post(new MessageEvent("FlashEvent", events[mode]));
    }

    /** Shows the template's watermark over the preview. */
    public void applyTag(String tag) {
        watermarkTag = tag;
        if (wmFrame == null) {
            return;
        }
        wmFrame.removeAllViews();
        wmView = WmViewFactory.createView(getContext(), tag);
        wmFrame.addView(wmView);
        wmFrame.post(() -> wmFrame.updateLayout(watermarkTag));
    }

    /** Shows the stored watermark of the selected template again, dropping what was set on it. */
    public void clear() {
        if (wmView != null && !TextUtils.equals(wmView.watermarkTag, watermarkTag)) {
            applyTag(watermarkTag);
        } else if (wmView != null) {
            wmView.refreshView();
            wmFrame.updateLayout(watermarkTag);
        }
    }

    public void refreshView() {
        if (wmView != null) {
            wmView.refreshView();
        }
    }

    public void reset() {
        if (wmView != null) {
            wmView.resetView();
        }
    }

    /** Starts the preview again (the camera is opened if it was closed). */
    public void resetSurface() {
        if (camera == null) {
            openCamera();
        } else {
            startPreview();
        }
    }

    public void setWatermarkText(String text) {
        if (wmView != null) {
            wmView.setWMLocation(text);
        }
    }

    public void setWatermarkVisible(boolean visible) {
        if (wmFrame != null) {
            wmFrame.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Turns the watermark to stay upright on a device held at the angle. */
    public void setRotation(int degrees) {
        rotation = degrees;
        if (wmFrame != null) {
            wmFrame.setRotation(-degrees);
        }
    }

    /** Changes between the back and the front camera. */
    public void switchCamera() {
        CameraInfoHelper helper = CameraInfoHelper.getInstance();
        helper.setCameraId(helper.isBackCamera() ? 1 : 0);
        releaseCamera();
        openCamera();
    }

    public void onVolumeKey() {
        takePicture();
    }

    /** Shoots after the chosen delay, counting the seconds down on the preview. */
    public void takePicture() {
        if (shooting) {
            return;
        }
        int delay = DELAYS[delayIndex >= 0 && delayIndex < DELAYS.length ? delayIndex : 0];
        if (delay <= 0) {
            shoot();
            return;
        }
        shooting = true;
        countDown(delay);
    }

    private void countDown(int seconds) {
        if (seconds <= 0) {
            countDownText.setVisibility(View.GONE);
            shooting = false;
            shoot();
            return;
        }
        countDownText.setVisibility(View.VISIBLE);
        countDownText.setText(String.valueOf(seconds));
        mainHandler.postDelayed(() -> countDown(seconds - 1), 1000);
    }

    /** Takes the shot; the watermark is captured as it shows now. */
    public void shoot() {
        if (camera == null) {
            ToastUtils.show(getString(R.string.wm_camera_open_failed));
            return;
        }
        shooting = true;
        pendingTag = watermarkTag;
        pendingWatermark = wmView == null || wmFrame.getVisibility() != View.VISIBLE ? null
                : wmView.getWaterMarkBitmap();
        View preview = surfaceView;
        pendingWatermarkX = preview.getWidth() > 0 ? wmFrame.getTranslationX() / preview.getWidth() : -1;
        pendingWatermarkY = preview.getHeight() > 0 ? wmFrame.getTranslationY() / preview.getHeight() : -1;
        camera.enableShutterSound(WatermarkSettings.isTakeCameraVoice());
        camera.takePicture(null, null, this);
    }

    /** The device's JPEG of the shot: it is finished and saved on a background thread. */
    @Override
    public void onPictureTaken(byte[] data, Camera shotCamera) {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException ignore) {
            }
        }
        final Bitmap watermark = pendingWatermark;
        final String tag = pendingTag != null ? pendingTag : watermarkTag;
        final boolean front = !CameraInfoHelper.getInstance().isBackCamera();
        final int turn = front ? 270 - rotation + 360 : 90 + rotation;
        final float wx = pendingWatermarkX;
        final float wy = pendingWatermarkY;
        final int previewWidth = surfaceView == null ? 0 : surfaceView.getWidth();
        BackgroundExecutor.getInstance().execute(() -> {
            String path = savePhoto(data, turn, front, watermark, wx, wy, previewWidth, tag);
            mainHandler.post(() -> onPhotoSaved(path));
        });
    }

    /** Finishes and saves a shot; returns its path, or null when the data is no picture. */
    public String savePhoto(byte[] data, int turn, boolean front, Bitmap watermark, float wx, float wy,
                            int previewWidth, String tag) {
        Bitmap photo = data == null || data.length == 0 ? null
                : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(turn % 360);
        if (front && WatermarkSettings.isMirrorPicture()) {
            matrix.postScale(-1, 1);
        }
        int edge = DEFINITION_EDGES[WatermarkSettings.getDefinitionType()];
        float scale = Math.min(1f, edge / (float) Math.max(photo.getWidth(), photo.getHeight()));
        matrix.postScale(scale, scale);
        Bitmap upright = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        long time = System.currentTimeMillis();
        String dir = BitmapSaver.getSavePath();
        if (WatermarkSettings.isSaveOriginPicture()) {
            File origin = new File(dir, "WM_" + time + "_origin.jpg");
            if (BitmapSaver.save(upright, origin, Bitmap.CompressFormat.JPEG)) {
                AlbumStore.addAlbumPath(origin.getAbsolutePath());
            }
        }
        Bitmap result = upright.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (watermark != null) {
            float ratio = previewWidth > 0 ? result.getWidth() / (float) previewWidth : 1f;
            Bitmap mark = Bitmap.createScaledBitmap(watermark, Math.max(1, (int) (watermark.getWidth() * ratio)),
                    Math.max(1, (int) (watermark.getHeight() * ratio)), true);
            float x;
            float y;
            if (wx >= 0 && wy >= 0) {
                x = wx * result.getWidth();
                y = wy * result.getHeight();
            } else {
                int align = WatermarkAlignment.getAlignType(tag);
                x = align == 1 || align == 3 ? result.getWidth() - mark.getWidth()
                        : align == 4 ? (result.getWidth() - mark.getWidth()) / 2f : 0;
                y = align == 2 || align == 3 ? 0
                        : align == 4 ? (result.getHeight() - mark.getHeight()) / 2f : result.getHeight() - mark.getHeight();
            }
            x = Math.max(0, Math.min(result.getWidth() - mark.getWidth(), x));
            y = Math.max(0, Math.min(result.getHeight() - mark.getHeight(), y));
            canvas.drawBitmap(mark, x, y, null);
        }
        if (WatermarkSettings.isShowLogoWatermark()) {
            Bitmap logo = BitmapFactory.decodeResource(getResourcesSafe(), R.drawable.wm_logo_watermark);
            if (logo != null) {
                int size = result.getWidth() / 6;
                Bitmap mark = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / Math.max(1, logo.getWidth()), true);
                canvas.drawBitmap(mark, result.getWidth() - mark.getWidth(), result.getHeight() - mark.getHeight(), null);
            }
        }
        File file = new File(dir, "WM_" + time + ".jpg");
        if (!BitmapSaver.save(result, file, Bitmap.CompressFormat.JPEG)) {
            return null;
        }
        String path = file.getAbsolutePath();
        PrefsHelper.putString("key_album_imgpath", path);
        AlbumStore.addAlbumPath(path);
        WatermarkCountUtil.increaseCount(tag);
        return path;
    }

    private android.content.res.Resources getResourcesSafe() {
        return appcontext.AppContext.get().getResources();
    }

    public void onPhotoSaved(String path) {
        shooting = false;
        pendingWatermark = null;
        if (path == null) {
            if (isAdded()) {
                ToastUtils.show(getString(R.string.wm_take_picture_failed));
            }
            return;
        }
        loadAlbumThumbnail();
        refreshView();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            DiversionHelper.tryShowTakeDiversion(activity);
        }
    }

    public void loadAlbumThumbnail() {
        if (albumImg == null) {
            return;
        }
        String path = PrefsHelper.getString("key_album_imgpath");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            albumImg.setImageBitmap(BitmapFactory.decodeFile(path, options));
        } else {
            albumImg.setImageResource(R.drawable.wm_circle_gray);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }
}

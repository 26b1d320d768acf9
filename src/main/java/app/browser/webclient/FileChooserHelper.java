/*
 * Builds and launches the system chooser for web file uploads. Once camera and storage permissions
 * are granted, it offers photo, video or audio capture intents depending on the accept type. A
 * GET_CONTENT picker is set as the chooser's main intent, and the chooser starts with request code
 * 100. Static state is shared across calls: uploadCallback holds the single pending web callback,
 * and cameraImageUri holds the output URI of the latest photo intent. Each granted request first
 * answers any pending callback with null, so only one upload waits at a time.
 */
package app.browser.webclient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import app.browser.util.PermissionHelper;
import app.display.FileUtils;

import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import webview.BaseWebChromeClient;
import webview.FileValueCallback;

public class FileChooserHelper {
    /**
     * Overwritten every time a photo intent is built, so it always points at the latest capture
     * file.
     */
    public static Uri cameraImageUri;
    /**
     * Typed with Object so both Uri and Uri[] callbacks fit, through an unchecked cast in
     * chooseFile.
     */
    public static FileValueCallback<Object> uploadCallback;

    public static FileValueCallback<Object> getUploadCallback() {
        return uploadCallback;
    }

    public static FileValueCallback<Object> setUploadCallback(FileValueCallback<Object> uploadCallback) {
        FileChooserHelper.uploadCallback = uploadCallback;
        return FileChooserHelper.uploadCallback;
    }

    public static Intent getCameraIntent() {
        return createImageCaptureIntent();
    }

    public static Intent createVideoIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    public static Intent createImageCaptureIntent() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to an "upload-photos" folder under the app files directory, created on demand.
        // Each file is named from the current millisecond time plus ".jpg".
        File imageDir = new File(FileUtils.getFilesDir2(), "upload-photos");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        File imageFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // android7.0以上使用文件提供者
            cameraImageUri = FileProvider.getUriForFile(BrowserApp.getAppContext(),
                    BrowserApp.getAppContext().getPackageName() + ".fileprovider", imageFile);
        } else {
            cameraImageUri = Uri.fromFile(imageFile);
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // 注意，这里要给目标应用临时权限操作imageCaptureIntent指定的URI
        imageCaptureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return imageCaptureIntent;
    }

    public static Intent createChooserIntent(Activity activity, Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // Capture intents appear as extra choices. The caller adds the main picker through
        // EXTRA_INTENT.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.web_choose_upload));
        return chooser;
    }

    public static Intent createContentIntent(String acceptType, boolean allowMultiple) {
        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        contentIntent.setType(acceptType);
        return contentIntent;
    }

    public static Intent createAudioIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    public static void chooseFile(Activity activity, FileValueCallback<?> callback, String acceptType,
                                  BaseWebChromeClient.FileChooserParams fileChooserParams) {
        PermissionHelper.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionHelper.PermissionListener() {
            @Override
            public void onDenied() {
                // On denial the web callback gets null at once. Any earlier pending uploadCallback
                // is left as it is.
                callback.onReceiveValue(null);
            }

            @Override
            public void onGranted() {
                // Any older pending callback is answered with null before being replaced, so the
                // page that made it is not left waiting.
                if (FileChooserHelper.getUploadCallback() != null) {
                    FileChooserHelper.getUploadCallback().onReceiveValue(null);
                }
                FileChooserHelper.setUploadCallback((FileValueCallback<Object>) callback);

                String mimeType = acceptType; // 这是网页传过来的文件类型，如"image/*"
                List<Intent> intents = new ArrayList<Intent>();
                if (TextUtils.isEmpty(mimeType.trim())) {
                    mimeType = "*/*";
                }

                // Substring checks, so "image/png,video/mp4" adds both the photo and the video
                // intent.
                if (mimeType.equals("*/*") || mimeType.contains("image")) {
                    //拍照
                    intents.add(getCameraIntent());
                }
                if (mimeType.equals("*/*") || mimeType.contains("video")) {
                    //拍摄视频
                    intents.add(createVideoIntent());
                }
                if (mimeType.equals("*/*") || mimeType.contains("audio")) {
                    //录制音频
                    intents.add(createAudioIntent());
                }
                Intent chooserIntent = FileChooserHelper.createChooserIntent(activity,
                        intents.toArray(new Intent[intents.size()]));

                // 模式 1 表示允许多选
                boolean allowMultiple = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && fileChooserParams != null && fileChooserParams.getMode() == 1;

                Intent contentIntent = FileChooserHelper.createContentIntent(TextUtils.isEmpty(mimeType) ? "*/*" : mimeType, allowMultiple);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
                // Request code 100 identifies this chooser's result.
                activity.startActivityForResult(chooserIntent, 100);
            }
        });
    }
}

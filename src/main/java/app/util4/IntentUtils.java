package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import app.download3.DownloadTask;

import app.filetype.FileSignature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentUtils {
    public static final List<String> supportedMimeTypes = new ArrayList<String>() {{
        add("image/jpeg");
        add("text/html");
        add("video/mp4");
    }};

    public static Intent createSendIntent(Context context, String path) {
        Intent send = new Intent();
        File info = new File(path);
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send.setAction(Intent.ACTION_SEND);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(info);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", info);
        }
        send.setType("*/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        return send;
    }

    public static Intent createOpenFileIntent(Context context, String filePath, String mineType, List<DownloadTask> downloadInfos){
        Intent intent = new Intent();
        File file = new File(filePath);
        String mimeType = mineType;
        if(TextUtils.isEmpty(mimeType)) {
            mimeType = FileSignature.getMimeType(file);
            if (TextUtils.isEmpty(mimeType)) {
                try {
                    // With no dot in the path, lastIndexOf gives -1, so the suffix is the whole
                    // path, e.g. "/d/readme" stays "/d/readme".
                    String suffix = filePath.substring(filePath.lastIndexOf('.') + 1);
                    mimeType = TextUtils.isEmpty(suffix) ? "" : MimeTypes.fromExtension(suffix);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Checks use contains, not prefix matching, and run in this order, so
        // "application/xhtml+xml" goes to the browser and a null type skips every branch.
        if (mimeType != null && mimeType.contains("image/")) {
            return createPhotoViewIntent(context, filePath, downloadInfos);
        } else if (mimeType != null && mimeType.contains("html")) {
            return createBrowserIntent(context, filePath);
        } else if (mimeType != null && mimeType.contains("video/")) {
            return createMediaIntent(context, filePath, "video");
        } else if (mimeType != null && mimeType.contains("audio/")) {
            return createMediaIntent(context, filePath, "audio");
        } else if (mimeType != null && (mimeType.equalsIgnoreCase("text/plain") ||
                mimeType.equalsIgnoreCase("application/x-txt-compressed"))) {

            // Plain text with another suffix, such as notes.log, falls through to the generic view
            // intent below.
            String suffix = filePath.substring(filePath.lastIndexOf('.') + 1);
            if(!TextUtils.isEmpty(suffix) && (suffix.equalsIgnoreCase("txt") || suffix.equalsIgnoreCase("text"))) {
                return createTxtReaderIntent(context, filePath);
            }
        }

        String suffix = filePath.substring(filePath.lastIndexOf('.') + 1);
        // A wildcard type from the caller or a lookup is swapped for the extension-based type.
        if ("*/*".equals(mimeType)) {
            mimeType = MimeTypes.fromExtension(suffix);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        intent.setDataAndType(uri, mimeType);
        DebugLog.debug("mime " + mimeType);
        return intent;
    }

    public static Intent createPhotoViewIntent(Context context, String filePath, List<DownloadTask> downloadInfos){
        Intent pict = new Intent("com.melrara.browser.media.photo");
        pict.setPackage(context.getPackageName());
        pict.putExtra("path", filePath);
        ArrayList<String> arrayList = new ArrayList<>();

        // downloadInfos must not be null. Each entry is kept only when FileSignature detects a
        // type containing "image", in list order.
        for(DownloadTask download : downloadInfos) {
            String downloadFile = download.getFilePath();

            String fileType = FileSignature.getMimeType(new File(downloadFile));

            if (fileType != null) {
                if (fileType.contains("image")) {
                    arrayList.add(download.getFilePath());
                }
            }
        }
        // curIndex is the position of filePath in the image list; when absent it equals the list
        // size, e.g. list [a, b] and path c give 2.
        int indx = 0;
        for(String file : arrayList) {
            if (file.equals(filePath)) {
                break;
            }
            indx = indx + 1;
        }

        pict.putExtra("curIndex", indx);
        pict.putStringArrayListExtra("imagelist", arrayList);
        return pict;
    }

    public static Intent createMediaIntent(Context context, String filePath, String type){
        Intent intent = new Intent();

        intent.setAction("wifi.intent.action.JZ_ACTION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("file", filePath);
        try {
            // The name is the text after the last '/', or the whole path when there is none.
            String name = filePath.substring(filePath.lastIndexOf('/') + 1);
            intent.putExtra("name", TextUtils.isEmpty(name) ? "" : name);
        }catch (Exception e) {
            intent.putExtra("name", "");
        }
        intent.putExtra("type", type);
        return intent;
    }


    public static Intent createBrowserIntent(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.melrara.browser.browser.BrowserActivity"));
        intent.setData(Uri.fromFile(new File(filePath)));
        return intent;
    }

    public static Intent createTxtReaderIntent(Context context, String filePath) {
        // No package or component is set, so any activity registered for this action may be
        // resolved; FileName is sent empty.
        Intent m_txtReader = new Intent();
        m_txtReader.putExtra("FilePath", filePath);
        m_txtReader.putExtra("FileName", "");
        m_txtReader.setAction("wifi.intent.action.TXT_READER");
        return m_txtReader;
    }

    /**
     * Counts plain files in the directory whose name without extension equals filename's, then
     * appends the count after the full name. With a.txt and a.pdf present, "a.txt" becomes
     * "a.txt(2)".
     */
    public static String getUniqueFileName(String directory, String filename) {
        if (!TextUtils.isEmpty(directory) && !TextUtils.isEmpty(filename)) {
            String baseName = stripExtension(filename);
            File dir = new File(directory);
            File[] files = null;
            int count = 0;
            if (dir.exists() && dir.isDirectory()) {
                files = dir.listFiles();
                for (File file : files) {
                    if (!file.isDirectory())
                        if (baseName.equals(stripExtension(file.getName()))) {
                            count++;
                        }
                }
            }
            if (count != 0) {
                return filename + "(" + count + ")";
            }
        }
        // Empty arguments, a missing directory or no match return filename unchanged.
        return filename;
    }

    public static String stripExtension(String filename) {
        // Cuts at the last dot only, so "archive.tar.gz" gives "archive.tar" and ".bashrc" gives
        // an empty string; a name with no dot is returned whole.
        int lastDotIndex = filename.lastIndexOf(".");
        return lastDotIndex > -1 && lastDotIndex < filename.length() ? filename.substring(0, lastDotIndex) : filename;
    }
}

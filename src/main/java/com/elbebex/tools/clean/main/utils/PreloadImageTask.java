/*
 * Background task that caches one remote image in the app's external Downloads folder, under a
 * file name derived from its URL, so ShortcutHelper can later read it from disk.
 */
package com.elbebex.tools.clean.main.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import toolkit.FileHashUtils;
import toolkit.FileUtils;
import toolkit.FileUtils2;

import app.AppContext;

public class PreloadImageTask extends TaskMgr.Task {

    public String url;
    public String md5;

    public PreloadImageTask(String url, String md5) {
        super("PreloadImageTask");
        this.url = url;
        this.md5 = md5;
    }

    @Override
    public void run() {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null || !dir.exists()) {
            return;
        }

        // Download only when the file is missing, or an expected md5 is given and differs; a
        // mismatched file is deleted first, and with md5 empty any existing file is kept.
        boolean needDown = false;
        File iconFile = new File(dir, FileHashUtils.urlToFileName(url));
        if (iconFile.exists()) {
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileHashUtils.fileMd5(iconFile))) {
                iconFile.delete();
                needDown = true;
            }
        } else {
            needDown = true;
        }
        if (needDown) {
            byte[] bytes = FileUtils2.download(url);
            // On a failed download nothing is written, so the file stays missing and the next
            // ShortcutHelper scan queues this task again.
            if (bytes != null) {
                FileUtils.writeBytes(iconFile.getAbsolutePath(), bytes);
            }
        }
    }

}

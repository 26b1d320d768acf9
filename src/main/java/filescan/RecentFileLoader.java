/*
 * Builds a new FileInfo list with one entry per task the download manager returns, copying each
 * task's name, file path and creation time in the manager's order.
 */
package filescan;

import com.elbebex.filemanager.bean.FileInfo;

import java.util.ArrayList;

import app.download2.DownloadManager;
import app.download3.DownloadTask;

public class RecentFileLoader {

    public static ArrayList<FileInfo> loadRecentFiles() {
        ArrayList<FileInfo> res = new ArrayList<>();
        for (DownloadTask task : DownloadManager.getInstance().getAllTasks()) {
            FileInfo info = new FileInfo();
            info.setName(task.getName());
            info.setFilePath(task.getFilePath());
            info.setCreateTime(task.getCreateTime());
            res.add(info);
        }
        return res;
    }
}

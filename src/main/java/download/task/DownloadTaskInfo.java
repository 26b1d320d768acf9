/*
 * Plain data holder for a download task's id, name, path, type and status, with getters and
 * setters and no checks.
 */
package download.task;

public class DownloadTaskInfo {
    /**
     * True for any status other than STATUS_DEFAULT; a new instance starts at 0, so it reports not
     * started until setStatus changes it.
     */
    public boolean isStarted() {
        return status != STATUS_DEFAULT;
    }

    public static final int STATUS_DEFAULT = 0;

    public int status; // 状态

    public int id;     // ID

    public String name;

    public String path;

    public int type;   // 任务类型

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

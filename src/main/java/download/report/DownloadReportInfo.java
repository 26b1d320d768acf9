/*
 * Mutable holder for one analytics report. Callers set channel, module, source, event name and
 * either one task or a task list, and DownloadReporter reads them back when building events.
 */
package download.report;

import android.support.annotation.Nullable;

import app.download3.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class DownloadReportInfo {
    public int channel;
    public DownloadTask task;
    public List<DownloadTask> tasks;
    public int module;
    public String source;
    public String eventName;

    public int getChannel() {
        return channel;
    }

    @Nullable
    public DownloadTask getTask() {
        return task;
    }

    /**
     * Never returns null: a missing list yields a new empty list that is not stored, so adding to
     * it leaves this object unchanged.
     */
    public List<DownloadTask> getTasks() {
        return tasks == null ? new ArrayList<DownloadTask>() : tasks;
    }

    public String getEventName() {
        return eventName;
    }

    public int getModule() {
        return module;
    }

    public String getSource() {
        return source;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void setTasks(List<DownloadTask> tasks) {
        this.tasks = tasks;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

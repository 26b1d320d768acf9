package app.threads;

/**
 * What a task run by threads.TaskRunner gave back; get() is null when the task failed.
 */
public class TaskResult {
    private final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}

package threads;

/**
 * The task result under the name threads.TaskResult; it is an app.threads.TaskResult.
 */
public class TaskResult extends app.threads.TaskResult {

    public TaskResult(Object value) {
        super(value);
    }
}

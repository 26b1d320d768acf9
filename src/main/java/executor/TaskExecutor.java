package executor;

/**
 * The background jobs under the name executor.TaskExecutor; they run on task.TaskExecutor's pool.
 */
public class TaskExecutor {

    public static void execute(Runnable job) {
        task.TaskExecutor.getInstance().execute(job);
    }
}

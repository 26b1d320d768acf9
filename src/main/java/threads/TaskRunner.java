package threads;

/**
 * Runs tasks on task.TaskExecutor's pool and hands each result to its callback, on the main thread
 * when asked. sn.TaskRunner hands on to this one.
 */
public class TaskRunner {

    /**
     * What a running task is handed.
     */
    public static class Context {
    }

    public interface Task {
        Object run(Context context);
    }

    public interface Callback {
        void onResult(TaskResult result);
    }

    /**
     * A task that throws gives a result whose get() is null. A null callback gets nothing.
     */
    public static void submit(final Task job, final boolean resultOnMain, final Callback callback) {
        final task.TaskExecutor executor = task.TaskExecutor.getInstance();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object value = null;
                try {
                    value = job.run(new Context());
                } catch (Exception e) {
                    log.Logger.error(e);
                }
                final TaskResult result = new TaskResult(value);
                if (callback == null) {
                    return;
                }
                if (resultOnMain) {
                    executor.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } else {
                    callback.onResult(result);
                }
            }
        });
    }
}

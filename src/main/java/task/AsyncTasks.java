package task;

import threads.TaskRunner;

/**
 * Runs the shop ads' background work on the shared pool (through threads.TaskRunner).
 */
public class AsyncTasks {

    public static void run(TaskRunner.Task task) {
        TaskRunner.submit(task, false, null);
    }

    /** Sends the request on the pool; the callback gets its result, on the main thread when asked. */
    public static void request(api.AdRequest request, boolean resultOnMain, TaskRunner.Callback callback) {
        TaskRunner.submit(request::run, resultOnMain, callback);
    }
}

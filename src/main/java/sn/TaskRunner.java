package sn;

import app.threads.TaskResult;

/**
 * The task runner under the name sn.TaskRunner; it hands on to threads.TaskRunner.
 */
public class TaskRunner {

    public interface Callback {
        void onResult(TaskResult result);
    }

    public static void submit(threads.TaskRunner.Task job, boolean resultOnMain, final Callback callback) {
        threads.TaskRunner.submit(job, resultOnMain, callback == null ? null : new threads.TaskRunner.Callback() {
            @Override
            public void onResult(threads.TaskResult result) {
                callback.onResult(result);
            }
        });
    }
}

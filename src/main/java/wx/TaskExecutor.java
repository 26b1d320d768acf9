package wx;

/**
 * The background jobs under the name wx.TaskExecutor; they run on task.TaskExecutor. Its
 * TaskCallback does its work in call().
 */
public class TaskExecutor {

    public static task.TaskExecutor getInstance() {
        return task.TaskExecutor.getInstance();
    }

    public abstract static class TaskCallback<T> extends task.TaskExecutor.TaskCallback<T> {

        public abstract T call();

        @Override
        public T doInBackground() {
            return call();
        }
    }
}

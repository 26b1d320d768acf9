/*
 * Keeps one static Task and runs it on request, doing nothing while none is set.
 */
package app.provider2;

public class TaskHolder {

    public static Task task;

    public static void runTask() {
        if(null != task)
            task.run();
    }

    public static void setTask(Task task) {
        TaskHolder.task = task;
    }
}

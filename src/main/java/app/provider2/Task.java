package app.provider2;

/**
 * The task that TaskHolder keeps and runs.
 */
public interface Task {
    void run();
}

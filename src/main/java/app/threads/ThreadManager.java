package app.threads;

/**
 * The single instance that SingletonHolder creates and hands out.
 */
public class ThreadManager {

    public ThreadManager() {
    }
}

/*
 * Creates one ThreadManager lazily on the first getInstance call and returns that same instance
 * afterwards.
 */
package app.threads;

public class SingletonHolder {
    public static ThreadManager instance = null;

    public static ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }

        return instance;
    }
}

package callback;

/**
 * Hears an account-server task: it starts, then its result code (1 success, 0 failure, 10 empty
 * reply, 30 unreadable reply) and the answer.
 */
public interface TaskCallback<T> {
    void onStart();

    void onResult(int code, T result);
}

package vipcallback;

/**
 * Hears a refresh of the user's VIP state from the account server: it starts, then its result
 * code (1 when the server answered).
 */
public interface RefreshCallback {
    void onStart();

    void onFinish(int code);
}

package callback;

/**
 * Told whether a file (an image) was saved.
 */
public interface SaveCallback {
    void onSuccess();

    void onFailure();
}

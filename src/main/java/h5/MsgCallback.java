package h5;

/**
 * Hears the named events of the app's H5 pages.
 */
public interface MsgCallback {
    void onMsgCallback(String event);
}

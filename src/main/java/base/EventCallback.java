package base;

/**
 * The result callback of a job: a code, a message and a data object. The other EventCallback
 * names are this interface.
 */
public interface EventCallback {

    void onResult(int retCode, String retMsg, Object data);
}

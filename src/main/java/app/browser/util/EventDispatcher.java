package app.browser.util;

/**
 * Posts numeric browser events; hands on to EventPoster.
 */
public class EventDispatcher {

    public static void post(int code) {
        EventPoster.postCode(code);
    }

    public static void postData(int code, Object data) {
        EventPoster.postCodeWithObject(code, data);
    }
}

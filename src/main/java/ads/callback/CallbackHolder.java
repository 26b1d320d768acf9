/*
 * Keeps one shared Callback2 in a static field; invokeCallback runs it and returns whether one was
 * set.
 */
package ads.callback;

public class CallbackHolder {
	public static Callback2 callback;

	public static void setCallback(Callback2 callback2) {
		callback = callback2;
	}

	public static boolean invokeCallback() {
		if (callback == null) {
			return false;
		}
		callback.run();
		return true;
	}

	public static void clearCallback() {
		callback = null;
	}
}

package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's coded-message bus. A handler names the message codes it takes; once registered, each
 * message dispatched with one of those codes reaches it (every registered handler for that code
 * gets its own copy, on its own looper). The other CodedMessageHandler names and the bus calls of
 * the other classes (post, dispatch, register ...) hand on to this one.
 */
public class CodedMessageHandler extends Handler {
    public static final List<CodedMessageHandler> handlers = new CopyOnWriteArrayList<>();

    public final int[] codes;

    /**
     * Without a looper the handler runs on the main looper.
     */
    public CodedMessageHandler(int[] codes) {
        this(Looper.getMainLooper(), codes);
    }

    public CodedMessageHandler(Looper looper) {
        this(looper, null);
    }

    public CodedMessageHandler(Looper looper, int[] codes) {
        super(looper);
        this.codes = codes == null ? new int[0] : codes.clone();
    }

    public boolean takes(int code) {
        for (int c : codes) {
            if (c == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registering the same handler twice keeps one entry; a null handler is ignored.
     */
    public static void register(CodedMessageHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregister(CodedMessageHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Sends a copy of the message to every registered handler that takes its code. The message
     * itself is not sent, so the caller may recycle or reuse it.
     */
    public static void dispatch(Message msg) {
        if (msg == null) {
            return;
        }
        for (CodedMessageHandler handler : handlers) {
            if (handler.takes(msg.what)) {
                handler.sendMessage(Message.obtain(msg));
            }
        }
    }

    public static void dispatch(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        dispatch(msg);
    }
}

package msghandler;

import android.os.Looper;

/**
 * The coded-message handler under the name msghandler.CodedMessageHandler. It is a
 * messaging.CodedMessageHandler, which holds the bus.
 */
public class CodedMessageHandler extends messaging.CodedMessageHandler {

    public CodedMessageHandler(Looper looper, int[] codes) {
        super(looper, codes);
    }
}

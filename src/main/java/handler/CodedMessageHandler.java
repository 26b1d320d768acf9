package handler;

import android.os.Looper;

/**
 * The coded-message handler under the name handler.CodedMessageHandler; its callers give the
 * codes one by one. It is a messaging.CodedMessageHandler, which holds the bus.
 */
public class CodedMessageHandler extends messaging.CodedMessageHandler {

    public CodedMessageHandler(int... codes) {
        super(codes);
    }

    public CodedMessageHandler(Looper looper, int... codes) {
        super(looper, codes);
    }
}

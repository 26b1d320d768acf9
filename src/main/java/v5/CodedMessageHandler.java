package v5;

import android.os.Looper;

/**
 * The coded-message handler under the name v5.CodedMessageHandler. It is a
 * messaging.CodedMessageHandler, which holds the bus.
 */
public class CodedMessageHandler extends messaging.CodedMessageHandler {

    public CodedMessageHandler(int[] codes) {
        super(codes);
    }

    public CodedMessageHandler(Looper looper, int[] codes) {
        super(looper, codes);
    }
}

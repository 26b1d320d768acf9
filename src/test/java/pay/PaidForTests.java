package pay;

import java.lang.reflect.Field;

/**
 * Test-only: has the payment stand-in answer paid (or unpaid again). Nothing outside the tests
 * can do this; the stand-in itself always answers unpaid.
 */
public final class PaidForTests {

    public static void set(boolean value) {
        try {
            Field answerPaid = PayManager.class.getDeclaredField("answerPaid");
            answerPaid.setAccessible(true);
            answerPaid.set(null, value);
            if (!value) {
                Field paid = PayManager.class.getDeclaredField("paid");
                paid.setAccessible(true);
                paid.set(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

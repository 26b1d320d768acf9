package payutil;

/**
 * The payment flow's log; hands on to log.Logger.
 */
public class PayLog {

    public static void log(String message) {
        log.Logger.info("pay", message);
    }
}

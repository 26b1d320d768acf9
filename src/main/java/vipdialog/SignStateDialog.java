package vipdialog;

/**
 * The contract-signing state shown while the app waits for the account server's result.
 */
public class SignStateDialog {

    /** The user asked to query the signing result again. */
    public interface RetryListener {
        void onRetry();
    }
}

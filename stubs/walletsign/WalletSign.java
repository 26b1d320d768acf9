package walletsign;

import android.app.Activity;

/**
 * Stand-in for the wallet SDK's contract signing (a payment service, not rebuilt): no wallet is
 * there, so every signing fails.
 */
public class WalletSign {

    public static void sign(Activity activity, String signUrl, WalletSignCallback callback) {
        callback.onFail("FAIL", "钱包不可用");
    }
}

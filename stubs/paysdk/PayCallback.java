package paysdk;

/**
 * Stand-in for the pay SDK's result callback (a payment service, not rebuilt): 0 done, -1
 * returned without a result, -2 failed, -3 cancelled, 5000 in progress, -99 WeChat missing; 100
 * signed (contract signing).
 */
public interface PayCallback {
    void onResult(int status, String message, Object data);
}

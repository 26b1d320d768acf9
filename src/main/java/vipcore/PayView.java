package vipcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import response.OrderItem;

import viputil.ViewUtils;

import vipdialog.SignStateDialog;

/**
 * What the VIP purchase shows on its page: the loading of each step, the state of a contract
 * signing while its result is queried (with a retry), and the outcome.
 */
public class PayView {
    private final Activity activity;
    private ProgressDialog loading;
    private AlertDialog signStateDialog;
    private boolean waiting;
    private SignStateDialog.RetryListener retryListener;

    public PayView(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String message) {
        if (!ViewUtils.isActivityAlive(activity)) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(activity);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void showLoadingRes(int res) {
        showLoading(activity.getString(res));
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Whether the purchase page is still there to show the signing's state. */
    public boolean isShowing() {
        return ViewUtils.isActivityAlive(activity);
    }

    /** Whether a signing's result is still awaited. */
    public boolean isWaiting() {
        return waiting;
    }

    public void setRetryListener(SignStateDialog.RetryListener listener) {
        retryListener = listener;
    }

    /**
     * Shows the signing's state: cpStatus 1 when the contract is in force at the pay service,
     * signState 4 signed, 3 waiting, 5 failed.
     */
    public void updateSignState(int cpStatus, int signState, boolean hasResult) {
        if (!ViewUtils.isActivityAlive(activity)) {
            return;
        }
        waiting = true;
        String message = signMessage(cpStatus, signState, hasResult);
        if (signStateDialog == null) {
            signStateDialog = new AlertDialog.Builder(activity)
                    .setTitle("签约状态")
                    .setMessage(message)
                    .setCancelable(false)
                    .create();
        } else {
            signStateDialog.setMessage(message);
        }
        if (!signStateDialog.isShowing()) {
            signStateDialog.show();
        }
    }

    public void closeSignState() {
        waiting = false;
        if (signStateDialog != null && signStateDialog.isShowing()) {
            signStateDialog.dismiss();
        }
    }

    /** The signing ended without a contract in force: its state, with a retry. */
    public void showSignResult(int cpStatus, int signState, boolean hasResult) {
        closeSignState();
        if (!ViewUtils.isActivityAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("签约未完成")
                .setMessage(signMessage(cpStatus, signState, hasResult))
                .setPositiveButton("重新查询", (dialog, which) -> {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    public void showOrderSuccess(OrderItem order) {
        showSuccess("订单" + order.getOrderNo() + "支付成功，VIP已开通");
    }

    public void showVipSuccess() {
        showSuccess("VIP已开通");
    }

    private void showSuccess(String message) {
        if (ViewUtils.isActivityAlive(activity)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static String signMessage(int cpStatus, int signState, boolean hasResult) {
        if (!hasResult) {
            return "正在查询签约结果…";
        }
        if (signState == 4 && cpStatus == 1) {
            return "签约成功";
        }
        if (signState == 5) {
            return "签约失败";
        }
        return "等待签约结果…";
    }
}

/*
 * Drives a VIP purchase from order confirmation or contract pre-signing, through payment or
 * signing, to polling for the result, and shows progress on a PayView that is created on first
 * use. confirmOrder and preContract run a server task and pass a good response to payWithWechat,
 * startPay or startSignPay. When those succeed, they schedule polling through a main-looper
 * Handler that sends order messages to queryOrder and contract messages to queryContractResult.
 * Each poll posts itself again after a delay until a result arrives or a count or time limit runs
 * out. resetState clears counters and pending messages before each new chain and in onDestroy.
 */
package vip.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import appbase.EventCallback;
import appbase.Logger;

import appconfig.ConfigReader;

import appcore.Analytics;
import appcore.AppContextHolder;
import appcore.ConfigManager;
import appcore.EventBus;

import appui.ToastUtils;

import apputil.ActivityLauncher;

import bluefay.app.Dialog;
import bluefay.support.annotation.NonNull;

import com.elbebex.core.config.BuyVipConfig;
import com.elbebex.core.pay.ui.PaymentActivity;
import com.elbebex.settings.vip.R;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import paycenter.PayCenter;

import paycenterapi.PayCenterCallback;

import response.ConfirmOrderResponse;
import response.OrderItem;
import response.PreContractResponse;
import response.QueryOrderResponse;

import paysdk.PayCallback;

import resultquery.ContractResultRequest;

import resultdata.ContractResultResponse;

import vipcallback.RefreshCallback;
import callback.TaskCallback;

import vipcore.ContractRouter;
import vipcore.PayView;
import vipcore.ReportHelper;
import vipcore.VipInfoManager;

import vipdialog.SignStateDialog;

import app.task.ConfirmOrderTask;
import app.task.ContractResultQueryTask;
import app.task.PreContractTask;
import app.task.QueryOrderTask;
import app.task.TerminateContractTask;

import viputil.FeatureSwitch;
import viputil.ViewUtils;

import walletsign.WalletSignCallback;

public class VipPayController {

    private final Activity activity;
    private PayView payView;

    /**
     * Read through isUseNewPay in confirmOrder: true sends a confirmed order to payWithWechat
     * (PayCenter), false sends it to startPay (PayHelper).
     */
    private boolean useNewPay = true;
    /**
     * Set to true only after signByWechat is launched for paymode 4 or 7. It is cleared by the
     * sign PayCallback or by the delayed check. While it stays true, checkSignResultDelayed can
     * start the contract query itself.
     */
    private boolean signPending = false;

    /**
     * Read from the "vip" config group, default 5. queryOrder increments queryCount before each
     * request and stops posting again once the count reaches this value, so a limit of 5 means at
     * most five order requests per chain.
     */
    private final int maxQueryOrderCount = ConfigReader.getInt("vip", "maxqryordercount", 5);
    private final int maxQuerySignCount = ConfigReader.getInt("vip", "maxqrysigncount", 5);

    /**
     * Number of order queries sent in the current polling chain; resetState sets it back to 0.
     */
    private int queryCount = 0;
    /**
     * Elapsed-realtime timestamp of the first contract query in the current chain, with 0 meaning
     * no chain has started. queryContractResult sets it only while it is 0, so the time limit in
     * ContractQueryCallback counts from the first query, not the latest.
     */
    private long queryContractStartTime = 0;
    /**
     * Created lazily by getHandler and set to null by resetState, so each new chain gets a fresh
     * Handler after the old one's messages were removed.
     */
    private Handler handler;

    /**
     * Used only as a report parameter when a payment or signing succeeds.
     */
    private int productType;
    /**
     * payMode, goodsNo and extraInfo are overwritten by each confirmOrder or preContract call and
     * later sent with the success reports, so they describe the most recent request.
     */
    private int payMode;
    private String goodsNo;
    private String sourcePage;
    private String extraInfo;

    //允许自动续费的标记
    private boolean autoRenew;

    /**
     * Built on the first showResignDialog call and reused by later calls.
     */
    private Dialog dialog;

    /**
     * Query request for the signing in progress, built in startSignPay before the signing app is
     * launched. restartContractQuery sends it as the first contract poll and then clears it.
     * checkSignResultDelayed acts only while it is non-null.
     */
    private ContractResultRequest.Builder pendingContract;
    /**
     * Message codes that the Handler uses to pick a target: order messages carry a String order
     * number, and contract messages carry a ContractResultRequest.Builder.
     */
    private static final int MSG_QUERTY_ORDER_WHAT = 285212673;
    private static final int MSG_QUERTY_CONTRACT_WHAT = 285212674;
    private final int[] messageWhats = {MSG_QUERTY_ORDER_WHAT, MSG_QUERTY_CONTRACT_WHAT};

    /**
     * The log level comes from the "zloglevel" config key with default "d". Only the exact value
     * "i" logs at info level; any other value, including the default, logs at debug level.
     */
    public static void logPay(String message) {
        String offOnStr = ConfigManager.getInstance().getString("zloglevel", "d");
        if ("i".equals(offOnStr)) {
            Logger.info("xxx....vippay " + message);
        } else {
            Logger.debug("xxx....vippay  " + message);
        }
    }

    /**
     * Clears both polling counters, then removes every queued poll and the delayed sign check from
     * the Handler and drops it. Checking the field instead of calling getHandler avoids creating a
     * Handler just to empty it.
     */
    private void resetState() {
        queryCount = 0;
        queryContractStartTime = 0;
        if (handler != null) {
            getHandler().removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Resets first so queryCount starts at 0, then queues the first order query with no delay on
     * the main looper.
     */
    private void postQueryOrder(String outOrderCode) {

        resetState();

        sendDelayedMessage(MSG_QUERTY_ORDER_WHAT, outOrderCode, 0);
    }

    /**
     * Message.obtain takes a pooled message. The delay is in milliseconds. Calling getHandler
     * recreates the Handler if resetState dropped it.
     */
    private void sendDelayedMessage(int what, Object obj, int delay) {

        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        getHandler().sendMessageDelayed(msg, delay);
    }

    public VipPayController(Activity activity) {
        this.activity = activity;
        this.pendingContract = null;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setPayView(PayView payView) {
        this.payView = payView;
    }

    /**
     * 重新查询签约结果
     */
    public void restartContractQuery() {

        // Resetting sets queryContractStartTime to 0, so the next queryContractResult starts a new
        // time budget.
        resetState();

        // If pendingContract is null, the message's obj fails the instanceof check in the Handler
        // and nothing is queried.
        sendDelayedMessage(MSG_QUERTY_CONTRACT_WHAT, pendingContract, 0);
        // Clearing it makes any second call send an empty message, and it stops
        // checkSignResultDelayed from querying again.
        pendingContract = null;
    }

    /**
     * Cancels the user's existing contract, then repeats the operation that was refused. With
     * showConfirm true it calls confirmOrderDefault with an empty agreement number. Otherwise it
     * calls startContract with planCode. The original vipreq is not passed on.
     */
    private void terminateContract(final boolean showConfirm, final String planCode, final String goodsNo, final int payMode, final boolean autoRenew) {
        getPayView().showLoadingRes(R.string.vip_terminating);
        new TerminateContractTask(
                TerminateContractTask.buildRequest(AppContextHolder.getInstance().getUserId()),
                new EventCallback() {
                    @Override
                    public void onResult(int retcode, String retmsg, Object obj) {
                        getPayView().hideLoading();

                        Logger.debug("terminateContract retcode:" + retcode);
                        // Only retcode 1 counts as a successful termination; any other value shows
                        // the failure toast and stops.
                        if (retcode == 1) {
                            if (showConfirm) {
                                confirmOrderDefault(goodsNo, "", payMode, autoRenew);
                            } else {
                                startContract(planCode, goodsNo, payMode, autoRenew);
                            }
                        } else {
                            ToastUtils.showRes(activity, R.string.vip_terminate_failed, Toast.LENGTH_SHORT);
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void startContract(String planCode, String goodsNo, int payMode, boolean autoRenew) {
        preContract(planCode, goodsNo, payMode, autoRenew, "");
    }

    public void confirmOrderDefault(String goodsNo, String instAgreementNo, int payType, boolean autoRenew) {
        confirmOrder(goodsNo, instAgreementNo, payType, autoRenew, "");
    }

    /**
     * Saves the request fields for later reports and runs ConfirmOrderTask on the thread pool. A
     * response with retCode 0 goes to payment with its tradeNo and orderInfo. When the resign
     * switch is on, retCode 301 or 302 opens the resign dialog with showConfirm true, so a
     * successful termination comes back here through confirmOrderDefault. Any other code shows the
     * server's message.
     */
    public void confirmOrder(String goodsNo, String instAgreementNo, int paymode, boolean autoRenew, String vipreq) {
        this.payMode = paymode;
        this.goodsNo = goodsNo;
        this.autoRenew = autoRenew;
        this.extraInfo = vipreq;
        logPay("confirmOrder: goodsNo = " + goodsNo + " , instAgreementNo = " + instAgreementNo + " , paymode = " + paymode);
        new ConfirmOrderTask(goodsNo, paymode, instAgreementNo, autoRenew, vipreq, new TaskCallback<ConfirmOrderResponse>() {
            @Override
            public void onStart() {
                getPayView().showLoading("正在确认支付订单");
            }

            @Override
            public void onResult(int state, ConfirmOrderResponse res) {
                logPay("confirmOrder onFinish state = " + state);
                getPayView().hideLoading();
                // A task state other than 1, or a null response, shows a generic toast; no server
                // message is available in this case.
                if (state != 1 || res == null) {
                    ToastUtils.show(activity, "订单支付确认失败，请重新确认", Toast.LENGTH_SHORT);
                } else {
                    logPay("confirmOrder onFinish response = " + res.toString());
                    if(res.getRetCode() == 0){
                        if(isUseNewPay()) {
                            payWithWechat(paymode, res.getTradeNo(), res.getOrderInfo());
                        }else{
                            startPay(paymode, res.getTradeNo(), res.getOrderInfo());
                        }
                    } else {
                        if (FeatureSwitch.isResignEnabled() && (res.getRetCode() == 301 || res.getRetCode() == 302)) {
                            showResignDialog(true, "", goodsNo, paymode, autoRenew);
                        } else {
                            ToastUtils.show(activity, res.getRetMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Works the same way as confirmOrder but for signing. retCode 0 passes outContractNo,
     * signParams and signUrl to startSignPay. 301 or 302 opens the resign dialog with showConfirm
     * false, so termination retries startContract with the same planCode. A null retMsg falls back
     * to the generic toast.
     */
    public void preContract(String planCode, String goodsNo, int paymode, boolean autoRenew, String vipreq){
        this.payMode = paymode;
        this.goodsNo = goodsNo;
        this.autoRenew = autoRenew;
        this.extraInfo = vipreq;

        new PreContractTask(planCode, goodsNo, String.valueOf(paymode), vipreq, new TaskCallback<PreContractResponse>() {
            @Override
            public void onStart() {
                logPay("preContract onPreStart");
                getPayView().showLoading("正在请求签约");
            }

            @Override
            public void onResult(int state, PreContractResponse res) {
                logPay("preContract onFinish : state = " + state);
                getPayView().hideLoading();
                if (state != 1 || res == null) {
                    ToastUtils.show(activity, "请求签约失败，请稍后重试", Toast.LENGTH_SHORT);
                } else {
                    logPay("preContract onFinish : res = " + res.toString());
                    if (res.getRetCode() == 0) {
                        startSignPay(paymode, res.getOutContractNo(), goodsNo, res.getSignParams(), res.getSignUrl());
                    } else {
                        if (FeatureSwitch.isResignEnabled() && (res.getRetCode() == 301 || res.getRetCode() == 302)) {
                            showResignDialog(false, planCode, goodsNo, paymode, autoRenew);
                        } else if(res.getRetMsg() == null){
                            ToastUtils.show(activity, "请求签约失败，请稍后重试", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.show(activity, res.getRetMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Pays through PayHelper. Status -1 or 0 starts order polling. Statuses -2, -3, 5000 and -99
     * show their toasts. Any other status only hides the loading view.
     */
    public void startPay(int paymode, String orderNo, String orderStr) {
        logPay("pay : payMode = " + paymode + " , tradeNo = " + orderNo + " , orderInfo = " + orderStr);

        getPayView().showLoading("支付中...");

        PayHelper.pay(activity, paymode, orderNo, orderStr, new PayCallback() {
            @Override
            public void onResult(int status, String message, Object data) {

                logPay(String.format("支付业务成功，结果码: %s\n结果信息: %s\n结果数据: %s", status, message, data));

                getPayView().hideLoading();
                switch (status) {
                    case -1:
                    case 0:
                        // The trade number from confirmOrder is the key that queryOrder polls
                        // with.
                        postQueryOrder(orderNo);
                        break;
                    case -2:
                        ToastUtils.show(activity, "支付失败", Toast.LENGTH_SHORT);
                        break;
                    case -3:
                        ToastUtils.show(activity, "支付已取消", Toast.LENGTH_SHORT);
                        break;
                    case 5000:
                        ToastUtils.show(activity, "支付正在处理", Toast.LENGTH_SHORT);
                        break;
                    case -99:
                        ToastUtils.show(activity, "请安装最新版本的微信", Toast.LENGTH_SHORT);
                        break;
                }
            }
        });
    }

    /**
     * Builds pendingContract before launching, so every success path can start a query with it.
     * The paymode selects the launcher: 5 uses signByParams and 6 uses signByWallet, which has its
     * own callback. 4 and 7 use signByWechat and set signPending. Any other paymode starts no
     * signing.
     */
    public void startSignPay(int paymode, String agentSignTokenId, String goodsNo, String wtSignParams, String psWalletSignUrl) {
        logPay("startSignPay : paymode = " + paymode + " , \n outContractNo = " + agentSignTokenId + " , \n goodsNo = " + goodsNo + " , \n signParams = " + wtSignParams + " , \n url = " + psWalletSignUrl);
        getPayView().showLoading("正在发起签约");
        pendingContract = ContractResultQueryTask.buildRequest(goodsNo, agentSignTokenId, String.valueOf(paymode));

        PayCallback callback = new PayCallback() {
            @Override
            public void onResult(int status, String message, Object data) {
                // Cleared on every status, so checkSignResultDelayed does not query a second time
                // after this callback has already handled the result.
                signPending = false;
                logPay(String.format("签约业务成功，结果码: %s\n结果信息: %s\n结果数据: %s", status, message, data));
                switch (status){
                    case -3:
                        message = TextUtils.isEmpty(message) ? "已取消签约" : message;
                        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                        break;
                    case -2:
                        message = TextUtils.isEmpty(message) ? "签约失败了，请稍后重试" : message;
                        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                        break;
                    case 100:
                    case 0:
                        // Status 100 and 0 both mean the result should be queried. If the signing
                        // flow left this activity in the background, it is brought back first so
                        // the sign-state view appears over it.
                        if(!ViewUtils.isActivityOnTop(activity)) {
                            //恢复到原来的activity栈，不被打断
                            logPay("FLAG_ACTIVITY_REORDER_TO_FRONT");
                            // An explicit intent for the activity's own class with
                            // REORDER_TO_FRONT moves the existing instance to the front instead of
                            // creating a new one.
                            Intent intent = new Intent(activity, activity.getClass());
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.setPackage(activity.getPackageName());
                            ActivityLauncher.startActivity(activity, intent);
                        }
                        restartContractQuery();
                        break;
                    case -99:
                        message = TextUtils.isEmpty(message) ? "请安装最新版本的微信" : message;
                        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                        break;
                }
            }
        };
        switch (paymode){
            case 5:
                SignHelper.signByParams(activity, wtSignParams, callback);
                break;
            case 6:
                SignHelper.signByWallet(activity, psWalletSignUrl, new WalletSignCallback() {
                    @Override
                    public void onFail(String s, String s1) {
                        logPay("钱包签约业务失败walletSign fail: s = " + s + " , s1 = " + s1);
                        // A failure whose first value is "SUCCESS" shows no toast. No contract
                        // query is started from onFail in either case.
                        if(!"SUCCESS".equals(s)) {
                            ToastUtils.show(activity, "签约失败, 请稍后重试", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onSuccess(String s, String s1) {
                        logPay("钱包签约业务成功 walletSign succ: s = " + s + " , s1 = " + s1);
                        restartContractQuery();
                    }
                });
                break;
            case 4:
            case 7:
                SignHelper.signByWechat(activity, wtSignParams, callback);
                // Set after the launch, so checkSignResultDelayed can query if this launcher never
                // calls back.
                signPending = true;
                break;
        }

        // Loading is hidden as soon as the launch call returns, not when the signing result
        // arrives.
        getPayView().hideLoading();
    }

    /**
     * Marks the start of the chain only on the first call, then runs ContractResultQueryTask. Its
     * ContractQueryCallback, bound to this request, decides whether to post another poll.
     */
    public void queryContractResult(@NonNull ContractResultRequest.Builder request) {
        logPay("performQueryContractResult queryContractStateTime:" + queryContractStartTime
                + " ,queryRequest goodsNo: " + request.getGoodsNo() + " ,uhid:" + request.getUhid()
                + " ,outContractCode:" + request.getOutContractCode() + " ,paymode:" + request.getPayMode());
        if (queryContractStartTime == 0) {
            queryContractStartTime = SystemClock.elapsedRealtime();
        }

        new ContractResultQueryTask(request, new ContractQueryCallback(this, request)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Counts the attempt, then runs QueryOrderTask. Success needs task state 1, retCode 0 and a
     * first order with status 1. On success it refreshes VIP info, stops polling, reports and may
     * post an event. Otherwise it polls again after 2000 ms until the count limit is reached.
     */
    public void queryOrder(String orderNo) {
        logPay("performQueryOrder queryCount = " + queryCount);
        queryCount++;

        new QueryOrderTask(orderNo, new TaskCallback<QueryOrderResponse>() {
            @Override
            public void onStart() {
                getPayView().showLoading("正在查询订单结果");
            }

            @Override
            public void onResult(int state, QueryOrderResponse response) {
                logPay("requestOrderResult onFinish state = " + state);
                boolean isFinish = false;
                if(state == 1 && response != null){
                    logPay("requestOrderResult onFinish response = " + response.toString());
                    if (response.getRetCode() == 0) {
                        // Only the first order in the response is checked.
                        final OrderItem order = response.getOrder(0);

                        if(order != null && order.getStatus() == 1){
                            isFinish = true;

                            VipInfoManager.getInstance().refresh(true, new RefreshCallback(){

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFinish(int i) {
                                    // The refresh finishes later, so the activity may already be
                                    // gone; the PayView is updated only while it is alive.
                                    if(ViewUtils.isActivityAlive(activity)) {
                                        getPayView().hideLoading();

                                        if(FeatureSwitch.isShowOrderDetail()){
                                            getPayView().showOrderSuccess(order);
                                        }else {
                                            getPayView().showVipSuccess();
                                        }
                                    }
                                }
                            });

                            // Runs immediately, before the refresh finishes, so no further order
                            // polls are queued.
                            resetState();
                            if(FeatureSwitch.isShowOrderDetail()){
                                ReportHelper.reportWithExtra("vip_show_pay1_suc", productType, payMode, goodsNo, sourcePage, extraInfo, order.getExtra());
                            }else{
                                ReportHelper.report("vip_show_pay1_suc", productType, payMode, goodsNo, sourcePage, extraInfo);
                            }

                            if(activity instanceof PaymentActivity){
                                // This event is posted only when the controller is hosted by a
                                // PaymentActivity.
                                EventBus.post(128800);
                            }
                        }
                    }
                }

                // Example with a limit of 5: the first failed poll has queryCount 1 and posts
                // again after 2000 ms. The fifth has queryCount 5, fails 5 < 5, resets and hides
                // loading.
                if(!isFinish){
                    if(queryCount < maxQueryOrderCount){
                        sendDelayedMessage(MSG_QUERTY_ORDER_WHAT, orderNo, 2000);
                    }else{
                        resetState();
                        getPayView().hideLoading();
                    }
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * "scene" is always 1. "locate" is added only when it is nonzero, so the show event (0) omits
     * it and the two button clicks send 1 or 2.
     */
    private void reportEvent(String event, int locate) {
        Map<String, Object> args = new HashMap<>();
        args.put("scene", 1);
        if (locate != 0) {
            args.put("locate", locate);
        }
        Analytics.onExtEvent(event, args);
    }

    /**
     * Built on the main looper, so polls start on the UI thread. The instanceof checks drop any
     * message whose obj is null or of the wrong type.
     */
    private Handler getHandler(){
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg != null) {
                        if (msg.what == MSG_QUERTY_ORDER_WHAT && msg.obj instanceof String) {
                            queryOrder((String) msg.obj);
                        }
                        if (msg.what == MSG_QUERTY_CONTRACT_WHAT && msg.obj instanceof ContractResultRequest.Builder) {
                            queryContractResult((ContractResultRequest.Builder) msg.obj);
                        }
                    }
                }
            };
        }

        return handler;
    }

    /**
     * Falls back to a new PayView for the activity when setPayView was not called.
     */
    public PayView getPayView(){
        if(payView == null){
            payView = new PayView(activity);
        }
        return payView;
    }

    private boolean isUseNewPay(){
        return useNewPay;
    }

    /**
     * Pays through PayCenter. onStart shows loading, onSuccess hides it and starts order polling
     * for orderNo, and onFail toasts the returned message. onEnd does nothing.
     */
    public void payWithWechat(int paymode, String orderNo, String orderStr) {
        logPay("pay : payMode = " + paymode + " , tradeNo = " + orderNo + " , orderInfo = " + orderStr);

        PayCenter.pay(activity, orderNo, orderStr, paymode, new PayCenterCallback() {
            @Override
            public void onSuccess(int code, @Nullable String message) {
                logPay(String.format("支付业务成功，结果码: %d\n结果信息: %s", code, message));
                getPayView().hideLoading();
                postQueryOrder(orderNo);
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onStart() {
                getPayView().showLoading("支付中...");
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                logPay(String.format("支付业务失败，结果码: %d\n结果信息: %s", code, message));
                getPayView().hideLoading();
                ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
            }

        });

    }

    /**
     * 移除所有消息
     */
    public void onDestroy(){
        // Removes queued polls and the delayed sign check so none of them run after the screen is
        // gone.
        resetState();
    }

    /**
     * Returns without effect when there is no activity. The confirm button dismisses the dialog
     * and calls terminateContract, which then retries the order or signing. The other button opens
     * contract management through ContractRouter. Each click reports its own locate value, and
     * every show reports with no locate.
     */
    public void showResignDialog(final boolean showConfirm, final String planCode, final String goodsNo, final int payMode, final boolean autoRenew) {

        if(activity == null){
            return;
        }
        if (dialog == null) {
            final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_operation_btn, null);
            final TextView alertTitle = contentView.findViewById(R.id.dialog_alertTitle);
            final TextView alertMessage = contentView.findViewById(R.id.dialog_message);
            final TextView alertPositive = contentView.findViewById(R.id.dialog_button1);
            TextView alertCancel = (TextView) contentView.findViewById(R.id.dialog_button2);
            alertCancel.setTextColor(activity.getResources().getColor(R.color.framework_dialog_positive_button_text));

            alertTitle.setText(R.string.vip_tips);
            alertPositive.setText(R.string.vip_sure);
            alertCancel.setText(R.string.vip_contract_manager_renew);
            alertMessage.setText(R.string.vip_contract_manager_renew_des);

            alertPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons act only while the dialog exists; the click event is reported
                    // either way.
                    if (dialog != null) {
                        dialog.dismiss();
                        terminateContract(showConfirm, planCode, goodsNo, payMode, autoRenew);
                    }
                    reportEvent("vip_popwin_resign_click", 1);
                }
            });

            alertCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        ContractRouter.open(activity, ContractRouter.buildUrl(2));
                    }
                    reportEvent("vip_popwin_resign_click", 2);
                }
            });

            Dialog.Builder builder = new Dialog.Builder(activity, R.style.BL_Theme_Light_Dialog_Alert_Transparent);
            // Adds 20 dp of left and right padding around the content view.
            builder.setView(contentView, ActivityLauncher.dp2px(activity, 20.0F), 0, ActivityLauncher.dp2px(activity, 20.0F), 0);
            dialog = builder.create();
        }

        dialog.show();
        reportEvent("vip_popwin_resign_show", 0);
    }

    /**
     * A static class that holds the controller and the request explicitly. It reads controller
     * fields such as queryContractStartTime directly.
     */
    private static class ContractQueryCallback implements TaskCallback<ContractResultResponse> {

        private final VipPayController controller;
        private final ContractResultRequest.Builder request;

        public ContractQueryCallback(VipPayController controller, ContractResultRequest.Builder queryRequest) {
            this.controller = controller;
            this.request = queryRequest;
        }

        @Override
        public void onStart() {
            // Hides loading and points the sign-state retry at a listener that re-runs this
            // callback's request.
            controller.getPayView().hideLoading();
            controller.getPayView().setRetryListener(new RetryQueryListener(this));
        }

        @Override
        public void onResult(int state, ContractResultResponse queryResponse) {

            // 3 is the default sign state, so a null response keeps it.
            int signState = 3;
            int cpStatus;
            boolean hasResult;
            boolean showPayResult;
            boolean tryQuery;
            String outContractCode;
            // Statuses are decoded only while the PayView is showing. cpStatus is 1 for "1" and 2
            // otherwise. signState is 4 for "1", 3 for "0" and 5 for anything else. A non-null
            // response while the view is hidden stops polling.
            if (queryResponse != null){
                if(controller.getPayView().isShowing()){
                    cpStatus = TextUtils.equals(queryResponse.getCpStatus(), "1") ? 1 : 2;
                    String signResult = queryResponse.getSignStatus();
                    if (TextUtils.equals(signResult, "1")) {
                        signState = 4;
                    } else if (TextUtils.equals(signResult, "0")) {
                        signState = 3;
                    } else {
                        signState = 5;
                    }
                    outContractCode = queryResponse.getContractCode();

                    // 查询成功且已有签约结果时不再轮询
                    tryQuery = !(queryResponse.getRetCode() == 0 && signState != 3 && cpStatus != 0);
                } else {
                    outContractCode = "";
                    tryQuery = false;
                    cpStatus = 0;
                }
                hasResult = true;
            } else {
                outContractCode = "";
                tryQuery = true;
                cpStatus = 0;
                hasResult = false;
            }
            // The view is updated on every response, even when polling continues.
            controller.getPayView().updateSignState(cpStatus, signState, hasResult);
            if (controller.getPayView().isShowing()) {
                // Polls again only while the view is showing and waiting, tryQuery is true, and
                // the time since the chain began is below the configured sign query duration. For
                // example, with a 10000 ms duration, polls keep going about once a second until
                // 10000 ms have passed.
                if (controller.getPayView().isWaiting() && tryQuery && SystemClock.elapsedRealtime() - controller.queryContractStartTime < BuyVipConfig.getInstance().getSignQueryDuration()){
                    // Copies the contract code from the response into the request only when the
                    // request has none, so later polls carry it.
                    if(TextUtils.isEmpty(request.getContractCode()) && !TextUtils.isEmpty(outContractCode)) {
                        request.setContractCode(outContractCode);
                    }
                    controller.sendDelayedMessage(MSG_QUERTY_CONTRACT_WHAT, request, 1000);
                } else {
                    // Only cpStatus 1 together with signState 4 leads to the VIP refresh; every
                    // other outcome shows the sign result.
                    showPayResult = cpStatus == 1 && signState == 4;
                    // Stops the chain before the refresh so no stale poll runs while VIP info
                    // loads.
                    controller.resetState();
                    if (showPayResult) {
                        ReportHelper.report("vip_signing_suc", controller.productType, controller.payMode, controller.goodsNo, controller.sourcePage, controller.extraInfo);
                        controller.getPayView().closeSignState();
                        controller.getPayView().showLoading("正在查询VIP信息");
                        VipInfoManager.getInstance().refresh(true, new VipInfoRefreshListener(this));
                    } else {
                        controller.getPayView().showSignResult(cpStatus, signState, hasResult);
                    }
                }
            }
        }

        /**
         * After the refresh finishes, shows VIP success only if the activity is still alive.
         */
        private static class VipInfoRefreshListener implements RefreshCallback {

            private final ContractQueryCallback parent;

            public VipInfoRefreshListener(ContractQueryCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(int i) {
                if (ViewUtils.isActivityAlive(parent.controller.activity)) {
                    parent.controller.getPayView().hideLoading();
                    parent.controller.getPayView().showVipSuccess();
                }
            }
        }

        /**
         * Resets before querying so queryContractStartTime is 0 and the retry gets a full new time
         * budget.
         */
        private static class RetryQueryListener implements SignStateDialog.RetryListener {

            private final ContractQueryCallback parent;

            public RetryQueryListener(ContractQueryCallback callback) {
                this.parent = callback;
            }

            @Override
            public void onRetry() {
                parent.controller.resetState();
                parent.controller.queryContractResult(parent.request);
            }
        }
    }

    /**
     * Used when signByWechat has not called back. If a signing is still pending, it waits 1500 ms
     * on the Handler and checks again. The second check is needed because the sign callback may
     * clear signPending during the wait. Because the check runs on the Handler, resetState also
     * cancels it.
     */
    public void checkSignResultDelayed(){
        if (signPending && pendingContract != null) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (signPending && pendingContract != null) {
                        logPay("query sign result from other case except return app btn from wechat");
                        signPending = false;
                        restartContractQuery();
                    }
                }
            }, 1500);
        }
    }
}

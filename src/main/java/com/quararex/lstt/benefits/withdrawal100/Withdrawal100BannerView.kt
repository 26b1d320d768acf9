/*
 * A benefits card that shows a fixed reward total, counts down to a task expiry time fetched from
 * a request, and sends a click either to a page for earning coins or, once the accumulated amount
 * reaches the total, to the withdrawal page. Every constructor ends in onCreate, which hides the
 * view and stops early unless the version and the ad config allow it; otherwise it inflates the
 * layout, wires the click and starts the user info request. Only a successful request result sets
 * the card to visible or gone. While the card is attached, an update message triggers a new
 * request. Show events are reported only while the card is visible.
 */
package com.quararex.lstt.benefits.withdrawal100

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elbebex.advertise.config.benefit.WithdrawalLargeAmountRewardAdConfig
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.NewUserConfig
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ext.click
import com.quararex.lstt.benefits.message.UpdateUserInfoMsg
import com.quararex.lstt.benefits.request.Withdrawal100Request
import g5.VersionUtils
import h5.PageCard
import h5.MsgCallback
import h5.MsgRegistry
import java.text.SimpleDateFormat
import org.json.JSONObject
import q5.ActivityLauncher
import r5.Logger
import vf.ActivityUtils
import vh.Analytics
import wj0.MessageBus

class Withdrawal100BannerView : FrameLayout, LifecycleOwner, PageCard {

    companion object {
        const val TAG = "Withdrawal100BannerView"
    }

    /**
     * Moved to CREATED and then STARTED in onCreate only when both early checks pass; otherwise it
     * stays in its initial state.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        onCreate()
    }

    /**
     * Selects the page label sent with analytics events and is passed to the ad config check in
     * onCreate.
     */
    private var mFromResult = false
    private var tabSelected = false

    /**
     * A card built for the result page counts as selected from the start, so onResume reports show
     * events without any onSelected call.
     */
    constructor(context: Context, fromResult: Boolean) : super(context) {
        mFromResult = fromResult
        if (fromResult) {
            tabSelected = true
        }
        onCreate()
    }

    /**
     * Set to true only in getUserInfo, once the accumulated amount reaches total_money; nothing
     * here sets it back to false.
     */
    var complete = false

    /**
     * Compared with the accumulated amount returned by the request, and divided by 100 for
     * display, so 10000 is shown as "100".
     */
    val total_money = 10000

    override fun getView(): View {
        return this
    }

    private var countTimer: CountDownTimer? = null

    /**
     * Turns the difference in milliseconds into zero-padded hours, minutes and seconds; for
     * example 3723500 and 0 give diff 3723, hours 1, minutes 62 - 60 = 2, seconds 3723 - 120 -
     * 3600 = 3, which is "01:02:03".
     */
    private fun formatCoolingTime(coolingTime: Long, currentTime: Long): String {
        val diff = (coolingTime - currentTime) / 1000
        val hours = diff / 3600
        val minutes = diff / 60 - 60 * hours
        val seconds = diff - 60 * minutes - hours * 3600

        return (if (hours >= 10) hours.toString() else "0$hours") +
                ":" + (if (minutes >= 10) minutes.toString() else "0$minutes") +
                ":" + (if (seconds >= 10) seconds.toString() else "0$seconds")
    }

    fun onCreate() {
        // The card starts hidden and becomes visible only when a successful request reports that
        // the task is not finished.
        setVisibility(View.GONE)

        if (!VersionUtils.isSupported()) {
            setVisibility(View.GONE)
            return
        }

        if (!WithdrawalLargeAmountRewardAdConfig.getWithdrawalLargeAmountRewardConfig().isAdEnabled(mFromResult)) {
            setVisibility(View.GONE)
            return
        }

        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        lifecycleRegistry.markState(Lifecycle.State.STARTED)

        // Only the older layout has its button text changed in getUserInfo.
        if (VersionUtils.isNewStyle()) {
            LayoutInflater.from(context).inflate(R.layout.banner_withdraw100_view_114436, this, true)
        } else
            LayoutInflater.from(context).inflate(R.layout.banner_withdraw100_view, this, true)
        btnReceiveCoin = findViewById(R.id.btn_receive_coin)
        this.click {
            // The cast assumes the card was built with an Activity context; any other context
            // throws here.
            val activity = context as Activity
            if (complete) {
                // The rewrite adds type=5 to the withdrawal URL: with "&" if it already has a
                // query, with "?" if it does not. An empty URL passes through unchanged.
                BenefitHelper.toWithdrawalPage(activity) { url ->
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("?"))
                            "$url&type=5"
                        else
                            "$url?type=5"
                    } else url
                }
            } else {
                // Until the target is met, the click opens the configured page through the browser
                // action, limited to this app's package, with the action bar hidden.
                val url = NewUserConfig.withdrawal100PageUrl
                val intent = Intent("wifi.intent.action.BROWSER", Uri.parse(url))
                intent.setPackage(activity.packageName)
                intent.putExtra("showactionbar", false)
                intent.putExtra("changecustomeractionbar", Color.parseColor("#FB3641"))
                ActivityLauncher.launch(activity, intent)
            }
            val ext = JSONObject().put("btn", if (complete) "withdraw" else "get_coin")
                    .put("page", if (mFromResult) "result_page" else "welfare_page")
            Analytics.onExtEvent("wf_100_withdraw_click", ext)
        }

        textAmountAll = findViewById(R.id.text_amount_all)
        textExpireTime = findViewById(R.id.text_expire_time)

        textAmountAll.text = (total_money / 100).toString()

        getUserInfo()

        // The callback is registered only while attached, so the registry holds no reference to a
        // detached banner; the countdown stops on detach too.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Logger.info("fxa $TAG onViewAttachedToWindow")
                MsgRegistry.register(msgCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Logger.info("fxa $TAG onViewDetachedFromWindow")
                MsgRegistry.unregister(msgCallback)
                countTimer?.cancel()
            }
        })

        reportShowEvent()
    }

    /**
     * Handles only the task update event, and ignores it once the context is no longer alive. It
     * posts an update message on the "benefit" bus and then fetches the user info again.
     */
    private val msgCallback = object : MsgCallback {
        override fun onMsgCallback(event: String) {
            if (!ActivityUtils.isAlive(context)) return
            when (event) {
                "benefit_withdrawal100_task_update" -> {
                    Logger.debug("fxa 100withdrawal recv update msg")
                    MessageBus.post("benefit", UpdateUserInfoMsg(true))
                    getUserInfo()
                }
            }
        }

    }

    lateinit var btnReceiveCoin: AppCompatTextView
    lateinit var textAmountAll: TextView
    lateinit var textExpireTime: TextView

    /**
     * The response is handled asynchronously, and ignored if the context is no longer alive. A
     * failed request only logs, so the visibility and the button keep their previous state.
     */
    fun getUserInfo() {
        Logger.debug("fxa 100withdrawal getUserInfo start")
        Withdrawal100Request.requestUserInfo {
            if (!ActivityUtils.isAlive(context)) return@requestUserInfo

            if (it.success()) {
                Logger.debug("fxa 100withdrawal requestUserInfo success")
                val expireTimeStr = it.data?.expireTime
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    // A missing or malformed expireTime throws, and the exception is caught here,
                    // so any countdown already running keeps going.
                    val expireTime = sdf.parse(expireTimeStr).time
                    val currentTime = System.currentTimeMillis()

                    val duration = expireTime - currentTime

                    updateTimeCounter(duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // A finished task hides the card; any other value, including missing data, shows
                // it.
                val expire = it.data?.finished ?: false
                if (expire) {
                    Logger.debug("fxa 100withdrawal task expire")
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
                // Missing data counts as 0, so leave is 10000. An amount of 10000 or more makes
                // leave at most 0 and marks the task complete.
                val amount = it.data?.accumulateAmount ?: 0L
                val leave = total_money - amount
                Logger.info("fxa 100withdrawal leaveStr $leave")
                if (leave <= 0) {
                    complete = true
                    if (!VersionUtils.isNewStyle())
                        btnReceiveCoin.setText(context.getText(R.string.benefit_withdraw_100_to_withdraw))
                } else {
                    if (!VersionUtils.isNewStyle())
                        btnReceiveCoin.setText(context.getText(R.string.benefit_withdraw_100_to_earn))
                }
                Logger.debug("fxa 100withdrawal suc->${it.data}")
            } else Logger.debug("fxa 100withdrawal err->${it.retCode}:${it.retMsg}")
        }
    }

    /**
     * Reports again on each resume, but only while the tab is selected.
     */
    override fun onResume() {
        if (tabSelected) {
            reportShowEvent()
        }
    }

    /**
     * Reports only on the change from unselected to selected, so repeated calls do not send
     * duplicate show events.
     */
    fun onSelected() {
        if (!tabSelected) {
            tabSelected = true
            reportShowEvent()
        }
    }

    fun onUnSelected() {
        tabSelected = false
    }


    /**
     * Returns without sending anything unless the card is visible. At the end of onCreate the card
     * is still hidden unless the request has already answered.
     */
    private fun reportShowEvent() {
        if (visibility != View.VISIBLE) return
        val ext = JSONObject().put("page", if (mFromResult) "result_page" else "welfare_page")
        Analytics.onExtEvent("wf_100_withdraw_show", ext)
    }

    private fun updateTimeCounter(duration: Long) {
        // The old timer is cancelled first so that two timers never write to the same text.
        countTimer?.cancel()
        countTimer = null

        // If the expiry time has already passed, no timer is started and the text keeps its last
        // value.
        if (duration < 0)
            return

        // Counts down the time left until the task expires
        countTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // A current time of 0 makes the function format the remaining milliseconds
                // directly.
                textExpireTime.text = formatCoolingTime(millisUntilFinished, 0L)
            }

            override fun onFinish() {
            }
        }
        countTimer!!.start()
    }
}

/*
 * Shows the daily video-reward card: a task progress strip, the coins that can be drawn and the
 * coins saved, and one button that either opens the withdrawal page or plays a reward ad. The view
 * reads a VideoGlodViewModel from the host FragmentActivity's viewModelStore and gets null for any
 * other context, so every ViewModel call is null-safe. loadData asks the ViewModel to fetch, the
 * view watches videoTaskListData while it is attached, and each new response goes through
 * onVideoTaskListChanged. That method reveals the card, fills the texts, pushes the task list into
 * VideoTaskProgressView and sets the button state used by the click handler.
 */
package com.quararex.lstt.benefits.video_gold

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbebex.advertise.config.BenefitsVideoTaskConfig
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ext.click
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import com.quararex.lstt.benefits.video_gold.bean.VideoTaskResponse
import com.quararex.lstt.benefits.video_gold.bean.VideoTaskStatus
import com.quararex.lstt.benefits.video_gold.vm.VideoGlodViewModel
import g5.VersionUtils
import app.util.EventBuilder
import r5.Logger
import xj0.ViewModelLazy
import xj0.dp
import xj0.setPaddingTop
import xj0.setVisible

class VideoGlodView : ConstraintLayout {
    private var taskProgressView: VideoTaskProgressView? = null

    private var btnGetGlod: View? = null

    private var tvVideoGlodDes: TextView? = null
    private var tvSelfGlod: TextView? = null
    private var tvMoneyFlag: TextView? = null
    private var isShowed = false
    private var tvGlodBtnTpis: TextView? = null

    /**
     * Both constructors set this once, and vm reads its value on every access.
     */
    private val vmDelegate: Lazy<VideoGlodViewModel?>

    internal val vm
        get() = vmDelegate.value

    constructor(context: Context) : super(context) {
        vmDelegate = when (context) {
            is FragmentActivity -> xj0.ViewModelLazy(VideoGlodViewModel::class.java) {
                context.viewModelStore
            }
            else -> {
                Logger.d("此 Context 非 FragmentActivity 不建议用于创建 ViewModel，已返回 Null")
                // Without a FragmentActivity there is no ViewModel
                object : Lazy<VideoGlodViewModel?> {
                    override val value: VideoGlodViewModel?
                        get() = null

                    override fun isInitialized() = false
                }
            }
        }
        init()
    }

    /**
     * Runs the same ViewModel choice as the one-argument constructor, for views created with
     * attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        vmDelegate = when (context) {
            is FragmentActivity -> xj0.ViewModelLazy(VideoGlodViewModel::class.java) {
                context.viewModelStore
            }
            else -> {
                Logger.d("此 Context 非 FragmentActivity 不建议用于创建 ViewModel，已返回 Null")
                // Without a FragmentActivity there is no ViewModel
                object : Lazy<VideoGlodViewModel?> {
                    override val value: VideoGlodViewModel?
                        get() = null

                    override fun isInitialized() = false
                }
            }
        }

        init()
    }

    private fun init() {
        ViewGroup.inflate(
            context,
            if (VersionUtils.isNewVersion()) R.layout.benefits_video_glod_view_114436 else R.layout.benefits_video_glod_view,
            this
        )

        // Stays hidden until the first non-null response reaches onVideoTaskListChanged, so a view
        // whose data is never loaded is never shown.
        setVisible(false)
        taskProgressView = findViewById(R.id.pr_task)
        tvVideoGlodDes = findViewById(R.id.tv_video_glod_des)
        tvSelfGlod = findViewById(R.id.tv_video_glod_used)
        tvGlodBtnTpis = findViewById(R.id.tv_glod_btn_tpis)
        btnGetGlod = findViewById(R.id.btn_get_glod)

        tvMoneyFlag = findViewById(R.id.tv_money_flag)

        setPaddingTop(dp(16))

        btnGetGlod?.apply {
            // Disabled until a response arrives; onVideoTaskListChanged enables it unless the
            // status is TOMORROW_AGAIN.
            isEnabled = false
            click {
                // Taps before any data has loaded do nothing.
                if (vm?.videoTaskListData?.value == null)
                    return@click

                vm?.videoTaskListData?.value?.let {
                    val hashMap = HashMap<String, Any>()
                    // The withdrawal path needs both canCarsh() and a positive expire; every other
                    // case, including a canCarsh() response with expire of 0, goes to the reward
                    // ad.
                    if (it.canCarsh() && it.expire > 0) {
                        // 跳转提现页
                        hashMap["withdraw"] = "提现"
                        // The lambda tags the URL with type=4, for example "/pay" becomes
                        // "/pay?type=4" and "/pay?a=1" becomes "/pay?a=1&type=4", while an empty
                        // URL is returned unchanged.
                        BenefitHelper.toWithdrawalPage(context) { url: String ->
                            if (TextUtils.isEmpty(url))
                                url
                            else url + if (url.contains("?")) "&type=4" else "?type=4"
                        }
                        BenefitsClickMainActionHelper.updateClickMainAction()
                    } else {
                        hashMap["coin"] = "领金币"
                        VideoGlodAdLoader.loadTimeRewardAd(context) { isSuccess ->
                            if (isSuccess) {
                                // The task is recorded only after the ad loader reports success,
                                // so a failed or skipped ad grants nothing.
                                vm?.makeOnceTask()
                            }
                        }
                    }
                    EventBuilder.create("wf_video_entrance_click").putAll(hashMap).send()
                }
            }
        }
    }

    private val videoTaskListDataObserver = Observer<VideoTaskResponse> { onVideoTaskListChanged(it) }
    private fun onVideoTaskListChanged(videoTask: VideoTaskResponse?) {
        videoTask?.let {
            setVisible(true)
            val hashMap = HashMap<String, Any>()
            // A null lastTask passes -1, which bindData draws as a full progress bar.
            taskProgressView?.bindData(it.taskDatas, vm?.lastTask?.uiIindex ?: -1)
            tvVideoGlodDes?.text = context.getString(R.string.benefit_video_glod_carsh, "${it.drawCoin}")
            tvSelfGlod?.text = context.getString(R.string.benefit_video_glod_now_save, "${it.accuCoin}")
            tvMoneyFlag?.setVisible(it.canCarsh())
            tvGlodBtnTpis?.let { tvGlodTip ->
                btnGetGlod?.isEnabled = it.videoTaskStatus() != VideoTaskStatus.TOMORROW_AGAIN
                tvGlodTip.text = when(it.videoTaskStatus()) {
                    VideoTaskStatus.CAN_CARSH -> {
                        // Fires on every response whose status is CAN_CARSH, not just the first
                        // one.
                        onRefrshCoinCallback?.invoke()
                        hashMap["coin"] = "提现"
                        btnGetGlod?.alpha = 1.0f
                        // accuCoin is divided by 10000 for display, so 25000 shows as "2.5".
                        context.getString(R.string.benefit_video_glod_now_carsh, (it.accuCoin / 10000f).toString())
                    }
                    VideoTaskStatus.TOMORROW_AGAIN -> {
                        hashMap["coin"] = "领金币"
                        btnGetGlod?.alpha = 0.4f
                        context.getString(R.string.benefit_video_glod_tomorrow)
                    }
                    else -> {
                        hashMap["coin"] = "领金币"
                        btnGetGlod?.alpha = 1.0f
                        // Shows extra plus baseCoin of the last task, for example 20 + 30 gives
                        // "50", or an empty string when there is no last task.
                        context.getString(R.string.benefit_video_glod_get, ("${(vm?.lastTask?.run { extra + baseCoin }?:"")}"))
                    }
                }
            }
            // The show event goes out once per view instance, carrying the coin label of the first
            // response.
            if (!isShowed) {
                EventBuilder.create("wf_video_entrance_show").putAll(hashMap).send()
            }
            isShowed = true
        }
    }

    fun loadData() {
        when {
            // Fetches only when the config switch is on and the new-version layout is active;
            // otherwise nothing loads and the card stays hidden.
            BenefitsVideoTaskConfig.getInstance().isWholeSwitch() && VersionUtils.isNewVersion() ->
                vm?.loadData()
            else -> Unit
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so it is paired with removeObserver on detach to
        // keep the ViewModel's LiveData from holding this view afterwards.
        vm?.videoTaskListData?.observeForever(videoTaskListDataObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        vm?.videoTaskListData?.removeObserver(videoTaskListDataObserver)
    }

    /**
     * Set by the host and called from onVideoTaskListChanged when the status is CAN_CARSH.
     */
    var onRefrshCoinCallback: (() -> Unit)? = null
}

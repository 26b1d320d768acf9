/*
 * Fetches the benefit task list, filters it by module switches and shows it in a vertical
 * RecyclerView; tapping a row either starts the task or claims its reward. Data flows from load()
 * through TaskListRequest into initData(), which refills the data list given to the adapter.
 * Starting a task reports it through saveTaskState() and claiming goes through saveTaskReward();
 * both call load() again on success, so the rows follow the server's state. A message handler,
 * registered in init() and again on re-attach, reports the task captured by initData() when
 * message 128208 arrives.
 */
package com.quararex.lstt.benefits.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.BenefitFunType.DO_TASKS_CLEAN
import com.quararex.lstt.benefits.BenefitFunType.DO_TASKS_CONN
import com.quararex.lstt.benefits.BenefitFunType.DO_TASKS_PHONE_COOL
import com.quararex.lstt.benefits.BenefitFunType.DO_TASKS_SPEED_QUICK
import com.quararex.lstt.benefits.BenefitFunType.DO_TASKS_VIDEO
import com.quararex.lstt.benefits.BenefitFunType.DO_TASKS_WALLET_CLOCK
import com.quararex.lstt.benefits.BenefitFunType.NEW_TASK_TYPE
import com.quararex.lstt.benefits.BenefitSwitcher
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ad.InsertScreenAdHelper
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import com.quararex.lstt.benefits.dialog.RewardResultDialogActivity
import com.quararex.lstt.benefits.ext.updateBtnRewardStatus
import com.quararex.lstt.benefits.message.MainPageLoadMessage
import com.quararex.lstt.benefits.request.TaskListRequest
import com.quararex.lstt.benefits.request.TaskReportRequest
import com.quararex.lstt.benefits.request.TaskRewardRequest
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import com.quararex.lstt.benefits.util.ClickUtil
import version.VersionUtils
import router.RequestHelper
import logging.Logger
import handler.CodedMessageHandler
import app.AppContextHolder
import bus.MessageBus
import visibility.VisibilityUtil

class TasksView : FrameLayout {

    private var mRecyclerView: RecyclerView? = null
    private var adapter: TaskAdapter? = null
    /**
     * Handed to TaskAdapter in init() and cleared and refilled in place by initData();
     * onItemClick() reads it by the adapter's index, so its order must match the rows shown.
     */
    private var data: ArrayList<TasksWrapper> = ArrayList()
    /**
     * Remaining count of the DO_TASKS_CONN entry from the last list load; stays 0 until such an
     * entry arrives, and the message handler only reports while it is above 0.
     */
    private var mRemainCount = 0

    /**
     * Set at the end of init(), which both constructors call; onSelected() only loads once this is
     * true.
     */
    var viewCreated = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
    }


    private fun init() {
        // Hidden until load() receives a non-empty list.
        VisibilityUtil.changeVisiable(this, false)
        // Both layouts must contain R.id.rl_tasks, since the RecyclerView is looked up by that id
        // next.
        val layoutId = if (VersionUtils.isNewStyle()) R.layout.tasks_view_114436 else R.layout.tasks_view_102721
        LayoutInflater.from(context).inflate(layoutId, this)

        mRecyclerView = findViewById<RecyclerView>(R.id.rl_tasks)

        adapter = TaskAdapter(context, data)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = linearLayoutManager
        mRecyclerView?.adapter = adapter
        onItemClick()

        // Registered at construction; the flag stops onAttachedToWindow() from adding it a second
        // time, and onDetachedFromWindow() clears it so a later re-attach registers again.
        AppContextHolder.addMessageHandler(connectStateHandler)
        handlerRegistered = true
        viewCreated = true
    }

    /**
     * Property initializers run before the constructor bodies call init(), so this false, and
     * connectStateHandler, already exist when init() sets it to true.
     */
    private var handlerRegistered = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!handlerRegistered) {
            AppContextHolder.addMessageHandler(connectStateHandler)
            handlerRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        if (handlerRegistered) {
            AppContextHolder.unregister(connectStateHandler)
            handlerRegistered = false
        }
        super.onDetachedFromWindow()
    }

    /**
     * Video entries stay only while the video module switch is open, and the DO_TASKS_CONN entry
     * only while the wifi switch is open; every other code passes through. A null list leaves data
     * empty and still refreshes the adapter.
     */
    private fun initData(list: ArrayList<TasksWrapper>?) {
        data.clear()
        list?.forEach {
            val code = it.taskCode
            if (code == DO_TASKS_VIDEO.code) {
                if (BenefitSwitcher.taskVideoModuleOpen()) {
                    data.add(it)
                }
            } else if (code == DO_TASKS_CONN.code) {
                // Captured before the switch check, so the message handler can still report this
                // task while its row is hidden.
                mTaskCode = it.taskCode
                mRemainCount = it.remainCount
                if (BenefitSwitcher.taskWifiModuleOpen()) {
                    data.add(it)
                }
            } else {
                data.add(it)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun checkVideoTask(item: TasksWrapper): Boolean {
        return item.taskCode == BenefitFunType.DO_TASKS_VIDEO.code
    }

    /**
     * 激励视频和插屏
     */
    private fun startLoadRewardAd(activity: Activity, btn: View, placement: String, taskCode: String) {
        // The click handler calls updateBtnRewardStatus(false) on the button before this call, and
        // each callback below calls it with true. onReward stores its flag in rewardResult and
        // onClose consumes it: only a true flag leads to the interstitial and the task report, and
        // then it resets, so a later close without a reward does nothing.
        RewardAdHelper.loadRewardAd(activity, placement, object : RewardAdListener<Any?> {
            override fun onReward(boolean: Boolean) {
                btn.updateBtnRewardStatus(true, "taskvideo onReward")
                Logger.log("fxa double->$boolean")
                rewardResult = boolean
            }

            override fun onVideoComplete() {}
            override fun onAdShow(ad: Any?) {
                btn.updateBtnRewardStatus(true, "taskvideo onAdShow")
            }

            override fun onClose() {
                btn.updateBtnRewardStatus(true, "taskvideo onClose")
                if (rewardResult) {
                    loadInterstitiaAd(taskCode)
                    rewardResult = false
                }
            }

            override fun onAdClick(view: View?, ad: Any?) {}
            override fun onAdCreativeClick(view: View?, ad: Any?) {}
            override fun onError(code: Int, msg: String?) {
                btn.updateBtnRewardStatus(true, "taskvideo onError")
            }
        })
    }

    /**
     * Shared by every reward ad load; set in onReward and cleared in onClose after use.
     */
    internal var rewardResult = false

    /**
     * 插屏
     */
    internal fun loadInterstitiaAd(taskCode: String) {
        // The interstitial callback is empty, so saveTaskState() starts right after the load
        // request instead of waiting for the ad. The cast relies on context being an Activity,
        // which the click handler checks before it reaches the reward ad path.
        InsertScreenAdHelper.loadInsertScreenAd(context as Activity) {
        }
        saveTaskState(taskCode)
    }

    /**
     * 老任务处理逻辑
     */
    private fun oldTask(task: TasksWrapper, view: View): BenefitFunType? {
        // Maps the codes known here to their BenefitFunType; the clean, speed and cool codes also
        // set the button status to false. Any other code returns null, which the click handler
        // treats as a new-type task.
        var taskType: BenefitFunType? = null
        when (task.taskCode) {
            DO_TASKS_CONN.code -> {
                taskType = DO_TASKS_CONN
            }
            DO_TASKS_WALLET_CLOCK.code -> {
                taskType = DO_TASKS_WALLET_CLOCK
            }
            DO_TASKS_CLEAN.code -> {
                view.updateBtnRewardStatus(false, "taskclean clk")
                taskType = DO_TASKS_CLEAN
            }
            DO_TASKS_SPEED_QUICK.code -> {
                view.updateBtnRewardStatus(false, "taskspeedquick clk")
                taskType = DO_TASKS_SPEED_QUICK
            }
            DO_TASKS_PHONE_COOL.code -> {
                view.updateBtnRewardStatus(false, "taskphonecool clk")
                taskType = DO_TASKS_PHONE_COOL
            }
            DO_TASKS_VIDEO.code -> {
                taskType = DO_TASKS_VIDEO
            }
        }
        return taskType
    }

    private fun onItemClick() {
        adapter?.setOnItemClickListener(object : TaskAdapter.OnItemClickListener {
            override fun onItemClick(index: Int, view: View, status: Boolean) {
                // Taps repeated inside the ClickUtil window (one second, per the log text) are
                // dropped before any lookup.
                if (!ClickUtil.noMultipleClick()) {
                    Logger.log("1秒内多次点击")
                    return
                }
                // index comes from the adapter, so it points into data as last refilled by
                // initData().
                val model = data[index]

                if (context is Activity) {
                    // Every tap on a task other than these four records a main click action,
                    // whether the task is done or not.
                    if (model.taskCode != DO_TASKS_WALLET_CLOCK.code
                        && model.taskCode != DO_TASKS_CLEAN.code
                        && model.taskCode != DO_TASKS_SPEED_QUICK.code
                        && model.taskCode != DO_TASKS_PHONE_COOL.code
                    ) {
                        BenefitsClickMainActionHelper.updateClickMainAction()
                    }

                    // A false status means the task is not finished: video tasks go through the
                    // reward ad, while the others open returnUrl and report their state right
                    // away.
                    if (!status) {
                        //未完成
                        if (checkVideoTask(model)) {
                            view.updateBtnRewardStatus(false, "taskvideo clk")
                            startLoadRewardAd(context as Activity, view, "reward_benefits_task", model.taskCode)
                        } else {
                            val intent: Intent? = RequestHelper.getIntent(context, model.returnUrl)
                            if (intent != null) {
                                context.startActivity(intent)
                            }

                            // 业务类型 3 不在此处上报
                            if (model.businessType != 3) {
                                saveTaskState(model.taskCode)
                            }
                        }
                    } else {
                        //已完成,需要上报奖励
                        val oldTaskItem = oldTask(model, view)
                        // type is the same value as oldTaskItem, so exactly one of the two calls
                        // below runs: known codes report with their own type, and any other code
                        // uses the NEW_TASK_TYPE default plus the row's rewardDoubleFrom and
                        // pointFrom.
                        val type: BenefitFunType? = oldTaskItem
                        if (oldTaskItem != null) {
                            saveTaskReward(model.taskCode, oldTaskItem)
                        }

                        if (type == null) {
                            saveTaskReward(
                                model.taskCode,
                                rewardDoubleFrom = model.rewardDoubleFrom,
                                pointFrom = model.pointFrom
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Called from outside when this view is selected; reloads the list only after init() has
     * finished.
     */
    fun onSelected() {
        if (viewCreated) {
            load()
        }
    }

    fun load() {
        // Visibility and rows change only when data is non-null, so a response without data keeps
        // the previous list. The MessageBus post runs for every response and carries its success
        // flag.
        TaskListRequest.requestTaskListList {
            if (it.data != null) {
                VisibilityUtil.changeVisiable(this@TasksView, it.data.size > 0)
                initData(it.data)
            }
            MessageBus.post("benefit", MainPageLoadMessage(it.success()))
        }
    }

    /**
     * 任务完成上报
     */
    fun saveTaskReward(
        taskCode: String,
        taskType: BenefitFunType = NEW_TASK_TYPE,
        rewardDoubleFrom: String? = null,
        pointFrom: String? = null
    ) {
        // The reward dialog opens and the list reloads only when the response succeeds and carries
        // data; other outcomes only log a non-empty retMsg.
        TaskRewardRequest.reportTaskReward(taskCode) {
            if (it.data != null && it.success()) {
                RewardResultDialogActivity.show(
                    context,
                    taskType,
                    it?.data?.rewardsGoldCoins,
                    rewardDoubleFrom = rewardDoubleFrom,
                    pointFrom = pointFrom
                )
                load()
            } else {
                if (!TextUtils.isEmpty(it.retMsg))
                    Logger.log("fxa taskView->${it.retMsg}")
            }
        }
    }

    /**
     * 保存任务状态，保存成功重新加载数据
     */
    fun saveTaskState(taskCode: String, callback: (() -> Unit)? = null) {
        Logger.log(" 保存任务状态 taskCode=$taskCode")
        // On success load() starts first and the optional callback runs right after, without
        // waiting for the reload; on failure neither runs.
        TaskReportRequest.reportTask(taskCode) {
            if (it.data != null && it.success()) {
                load()
                callback?.invoke()
            } else {
                if (!TextUtils.isEmpty(it.retMsg)) {
                    Logger.log("fxa taskView->${it.retMsg}")
                }
            }
        }
    }

    /**
     * Set together with mRemainCount in initData(), so the handler's remainCount check means a
     * code taken from the list is reported.
     */
    private var mTaskCode = ""

    // 收到 128208 消息且连接任务仍有剩余次数时上报任务状态
    private val connectStateHandler: CodedMessageHandler = object : CodedMessageHandler(
        *intArrayOf(
            128208
        )
    ) {
        // The 5000 ms ClickUtil throttle is applied before the code check, so a second message
        // inside that window is dropped whatever its code.
        override fun handleMessage(msg: Message) {
            Logger.log(" msg=${msg.what}")
            if (!ClickUtil.noMultipleClick(5000)) {
                Logger.log("5秒内收到多次")
                return
            }

            if (msg.what == 128208) {
                if (mRemainCount > 0) {
                    saveTaskState(mTaskCode)
                }
            }
        }
    }
}

/*
 * Shows a page where the user watches reward videos in a fixed order to earn free acceleration
 * hours, above a card with the accumulated time and a list of past grants. onCreate sizes the
 * status-bar spacer, then bindHeader wires the toolbar, card, both RecyclerViews and the scroll
 * listener, and only then does refreshData fill the lists. Each video row's status comes from
 * comparing today's claim count with the row index, so only the next unclaimed row can start a
 * reward ad. A successful ad grants the reward through FreeTimeManager and refreshes the whole
 * page.
 */
package com.zenvirel.accelerator.mian.times

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.mian.times.config.AccFreeTimeConfig
import com.zenvirel.accelerator.mian.times.dialog.AccFreeTimeRuleDesDialog
import analytics.EventReporter
import bean.TaskRecordItem
import bean.VideoItem
import display.DensityUtils
import manager.FreeTimeManager
import reward.RewardAdLoader
import statusbar.StatusBarUtils
import app.utils.DisplayTimeUtils
import app.utils.FreeTimeTracker
import toast.ToastUtils

class AccFreeTimeHomeActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccFreeTimeHomeActivity::class.java))
        }
    }

    /**
     * Both lists are only the initial adapter data. The real rows arrive later through setNewData
     * in refreshData.
     */
    private var videoList: List<VideoItem> = emptyList()
    private var taskRecordList: List<TaskRecordItem> = emptyList()

    /**
     * Assigned inside setupVideoList and setupTaskRecordList. Reading either adapter before
     * bindHeader has run throws UninitializedPropertyAccessException.
     */
    private lateinit var videoAdapter: BaseQuickAdapter<VideoItem, BaseViewHolder>
    private lateinit var taskRecordAdapter: BaseQuickAdapter<TaskRecordItem, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_game_acc_time_home)
        adjustStatusBar()

        bindHeader()
        // Must follow bindHeader, because refreshData pushes data into the adapters that
        // bindHeader creates.
        refreshData()
    }

    /**
     * 绑定Header模块
     */
    private fun bindHeader() {
        // Reported on every onCreate, so a recreated activity reports the page view again.
        EventReporter.onEvent("gb_ftpage_show")
        // 绑定ToolBar
        val toolbarView = findViewById<Toolbar>(R.id.tool_bar_view)
        toolbarView?.apply {
            this.title = AccFreeTimeConfig.getInstance().pageTitle
            this.setNavigationIcon(R.drawable.acc_game_back)
            this.setNavigationOnClickListener {
                onBackClick()
            }
        }

        // 绑定时长卡片
        val timeCardTitleView = findViewById<TextView>(R.id.tv_time_card_title)
        timeCardTitleView?.apply {
            this.text = AccFreeTimeConfig.getInstance().cardTitle
        }
        val timeCardDesView = findViewById<TextView>(R.id.tv_time_card_des)
        timeCardDesView?.apply {
            this.text = AccFreeTimeConfig.getInstance().cardDescription
        }

        val btnAq = findViewById<ImageView>(R.id.btn_aq)
        btnAq?.apply {
            this.setOnClickListener {
                onRuleClick()
            }
        }

        // 绑定任务列表
        setupVideoList()

        // 绑定领取记录列表
        setupTaskRecordList()

        // 绑定滚动变化
        setupScrollListener()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        val timeCardTimeView = findViewById<TextView>(R.id.tv_time_card_time)
        timeCardTimeView?.apply {
            // Shows the total accumulated acceleration time. It is recomputed on every refresh, so
            // it also updates after a reward.
            text = DisplayTimeUtils.formatDurationZh(FreeTimeTracker.getAccTime())
        }

        // Rebuilding the items recomputes every row's status from today's count. That is how a
        // claimed row turns into "come back tomorrow" once a reward is granted.
        val videoItems = buildVideoItems()
        videoAdapter.setNewData(videoItems)
        val taskRecords = FreeTimeManager.getTaskRecords()
        taskRecordAdapter.setNewData(taskRecords)
    }

    private fun onBackClick() {
        finish()
    }

    private fun onRuleClick() {
        AccFreeTimeRuleDesDialog().show(supportFragmentManager, "AccFreeTimeRuleDesDialog")
    }

    @SuppressLint("NewApi")
    private fun setupScrollListener() {
        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        // scrollY is the vertical offset in pixels and is compared against 10dp converted to
        // pixels. The views are looked up again on each scroll callback.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > DensityUtils.dp2px(10)) {
                // Past the threshold the bar turns white, so the back icon switches to the dark
                // variant and the title to #333333 to stay readable.
                findViewById<Toolbar>(R.id.tool_bar_view)?.setBackgroundColor(Color.WHITE)
                findViewById<Toolbar>(R.id.tool_bar_view)?.setNavigationIcon(R.drawable.acc_game_back_black)
                findViewById<Toolbar>(R.id.tool_bar_view)?.setTitleTextColor(Color.parseColor("#333333"))
                findViewById<View>(R.id.status_view)?.setBackgroundColor(Color.WHITE)
            } else {
                // Near the top the bar is transparent over the header, with the white icon and
                // title restored.
                findViewById<Toolbar>(R.id.tool_bar_view)?.setBackgroundColor(Color.TRANSPARENT)
                findViewById<Toolbar>(R.id.tool_bar_view)?.setNavigationIcon(R.drawable.acc_game_back)
                findViewById<Toolbar>(R.id.tool_bar_view)?.setTitleTextColor(Color.WHITE)
                findViewById<View>(R.id.status_view)?.setBackgroundColor(Color.TRANSPARENT)
            }
        })
    }

    private fun adjustStatusBar() {
        val statusBarView = findViewById<View>(R.id.status_view)
        statusBarView?.apply {
            // With no layout params there is nothing to resize, so the spacer is left as inflated.
            val frameParams: ViewGroup.LayoutParams = this.layoutParams ?: return@apply
            // The spacer takes the system status bar height, so content below it starts under the
            // translucent status bar.
            frameParams.height = StatusBarUtils.getStatusBarHeight(this@AccFreeTimeHomeActivity)
            this.layoutParams = frameParams
        }

        // 设置状态栏透明
        this.window.apply {
            val attributes                 = this.attributes
            // Or-ing keeps the existing window flags. The translucent status flag lets the layout
            // draw behind the status bar, which is why status_view is sized above.
            attributes.flags               = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            this.attributes = attributes
        }
    }

    private fun setupVideoList() {
        // 绑定任务列表
        findViewById<RecyclerView>(R.id.rv_video_list)?.apply {
            val mAppDetailRewardDrawable   = GradientDrawable()
            mAppDetailRewardDrawable.cornerRadius = DensityUtils.dp2px(8).toFloat()
            mAppDetailRewardDrawable.setColor(Color.parseColor("#ffffff"))
            background = mAppDetailRewardDrawable
            layoutManager = LinearLayoutManager(this@AccFreeTimeHomeActivity, LinearLayoutManager.VERTICAL, false)

            videoAdapter = VideoAdapter(R.layout.acc_time_home_times_list_item, videoList)
            // position indexes the adapter's current data. Status 1 (already claimed) has no
            // branch, so tapping it does nothing.
            videoAdapter.setOnItemClickListener { _, _, position ->
                when (videoAdapter.data[position].status) {
                    2 -> {
                        // button_num is 1-based, so the first row reports "1".
                        EventReporter.newEvent("gb_ftbutton_click")
                            .put("button_num", (position + 1).toString()).report()
                        requestReward()
                    }
                    3 -> {
                        ToastUtils.show(this@AccFreeTimeHomeActivity, "按顺序观看视频哦", Toast.LENGTH_LONG)
                    }
                }
            }
            adapter = videoAdapter
        }
    }

    private fun setupTaskRecordList() {
        // 绑定领取记录列表
        findViewById<RecyclerView>(R.id.rv_times_list)?.apply {
            val mAppDetailRewardDrawable   = GradientDrawable()
            mAppDetailRewardDrawable.cornerRadius = DensityUtils.dp2px(8).toFloat()
            mAppDetailRewardDrawable.setColor(Color.parseColor("#ffffff"))
            background = mAppDetailRewardDrawable
            layoutManager = LinearLayoutManager(this@AccFreeTimeHomeActivity, LinearLayoutManager.VERTICAL, false)

            taskRecordAdapter = TaskRecordAdapter(R.layout.acc_time_home_video_list_item, taskRecordList)
            adapter = taskRecordAdapter
        }
    }

    /**
     * Builds one item per configured limit, converting seconds to whole hours by integer division:
     * 7200 gives 2, while 5400 truncates to 1. With three limits and todayAccCount = 1, the rows
     * become claimed (1), watchable (2) and locked (3). The boolean is true exactly for the
     * indexes below the count.
     */
    private fun buildVideoItems(): MutableList<VideoItem> {
        val mVideoItems = mutableListOf<VideoItem>()
        val todayAccCount = FreeTimeTracker.getTodayAccCount()
        FreeTimeManager.getVideoLimits().forEachIndexed { index, limit ->
            mVideoItems.add(VideoItem(limit/60/60,
                todayAccCount > index,
                when {
                    // 2: 当前可观看, 1: 今日已领取, 3: 需按顺序观看
                    todayAccCount == index -> 2
                    todayAccCount > index -> 1
                    else -> 3
                }))
        }
        return mVideoItems
    }

    private fun requestReward() {
        // The callback receives whether the ad finished successfully. Only on true is a reward
        // granted and the page refreshed; otherwise nothing changes.
        RewardAdLoader.loadAd(this) {
            if (it) {
                // grantReward returns seconds. The toast divides by 3600 with truncation, so 5400
                // seconds shows as 1 hour.
                val rewardSecond = FreeTimeManager.grantReward()
                refreshData()
                ToastUtils.show(this@AccFreeTimeHomeActivity, "恭喜获得${rewardSecond/60/60}小时加速时长", Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Row text uses layoutPosition + 1 as the video's ordinal, so it follows the row's place in
     * the list rather than any field of the item.
     */
    class VideoAdapter(layoutResId: Int, data: List<VideoItem>?) : BaseQuickAdapter<VideoItem, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: VideoItem) {
            helper.getView<TextView>(R.id.tv_task_des)?.apply {
                text = "第${helper.layoutPosition+1}个视频免费获取${item.hours}小时"
            }

            helper.getView<TextView>(R.id.tv_task_status)?.apply {
                when (item.status) {
                    // The watchable row gets a dark label on a bright green pill.
                    2 -> {
                        text = "+${item.hours}小时"
                        setTextColor(Color.parseColor("#212121"))
                        this.background = GradientDrawable().apply {
                            cornerRadius =  DensityUtils.dp2px(16).toFloat()
                            setColor(Color.parseColor("#07F596"))
                        }
                    }
                    // A claimed row shows "come back tomorrow" on a blue pill.
                    1 -> {
                        text = "明日再来"
                        setTextColor(Color.WHITE)
                        this.background = GradientDrawable().apply {
                            cornerRadius =  DensityUtils.dp2px(16).toFloat()
                            setColor(Color.parseColor("#00BDFF"))
                        }
                    }
                    else -> {
                        text = "+${item.hours}小时"
                        setTextColor(Color.WHITE)
                        this.background = GradientDrawable().apply {
                            cornerRadius =  DensityUtils.dp2px(16).toFloat()
                            setColor(Color.parseColor("#C9CDD4"))
                        }
                    }
                }
            }
        }
    }

    class TaskRecordAdapter(layoutResId: Int, data: List<TaskRecordItem>?) : BaseQuickAdapter<TaskRecordItem, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: TaskRecordItem?) {
            // Null items are skipped, leaving the recycled row's previous text in place.
            item ?: return
            helper.getView<TextView>(R.id.tv_task_record_time)?.apply {
                // The record time is reformatted with the given pattern before display.
                text = DisplayTimeUtils.normalizeTime(item.time, "yyyy-MM-dd HH:mm:ss")
            }
            helper.getView<TextView>(R.id.tv_task_status)?.apply {
                text = "+${item.hours}小时"
            }
        }
    }
}

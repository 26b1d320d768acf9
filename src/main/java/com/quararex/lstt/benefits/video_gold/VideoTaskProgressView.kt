/*
 * Draws the row of video tasks as a horizontal list over a progress bar, taking data and the
 * finished-task index through bindData. A version check picks between two sets of layouts, and the
 * item binder switches its coin badge and label styling on the same check. Both the progress and
 * the list are updated inside a posted runnable.
 */
package com.quararex.lstt.benefits.video_gold

import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.video_gold.bean.VideoTaskItemEntrty
import g5.VersionUtils
import xj0.setWidth
import xj0.showIf

class VideoTaskProgressView: ConstraintLayout {
    /**
     * Assigned in init only once the recycler view is found; bindData calls setNewData on it.
     */
    private lateinit var taskAdapter: BaseQuickAdapter<VideoTaskItemEntrty, BaseViewHolder>

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        ViewGroup.inflate(
            context,
            if (VersionUtils.isNewVersion()) R.layout.benefits_video_glod_task_list_view_114436 else R.layout.benefits_video_glod_task_list_view
            ,this)

        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            taskAdapter = object :
                BaseQuickAdapter<VideoTaskItemEntrty, BaseViewHolder>(
                    if (VersionUtils.isNewVersion()) R.layout.benefits_video_glod_task_list_item_114436 else R.layout.benefits_video_glod_task_list_item
                ) {
                override fun convert(helper: BaseViewHolder, item: VideoTaskItemEntrty) {

                    // Four items share the list's width
                    val width = this@apply.width / 4
                    // The width is read at bind time, so a 360 px list gives 90 px items, and any
                    // items past the fourth scroll horizontally.
                    helper.itemView.setWidth(width)

                    helper.getView<TextView?>(R.id.tv_pop_tpis)?.apply {
                        // The bonus tip appears only for items with a positive extra.
                        showIf(item.extra > 0)
                    }

                    helper.getView<TextView?>(R.id.tv_glod_number)?.apply {
                        if(VersionUtils.isNewVersion()){
                            // In the new layout a received item shows only the finished drawable
                            // with no amount, while the old layout always shows the amount and
                            // only swaps its background.
                            if (item.isRecv) {
                                text = ""
                                setBackgroundResource(R.drawable.benefits_coin_finish_114436)
                            }else{
                                text = "+" + item.baseCoin
                                setBackgroundResource(R.drawable.benefits_coin_todo_114436)
                            }
                        }else{
                            text = "+" + item.baseCoin
                            setBackgroundResource(if (item.isRecv) R.drawable.benefits_video_gold_number1_bg else R.drawable.benefits_video_gold_number0_bg)
                        }
                    }

                    helper.getView<TextView?>(R.id.tv_index)?.apply {
                        // Unreceived items, and all items in the old layout, are labelled with
                        // their 1-based position, so position 0 reads as video 1.
                        text = if (VersionUtils.isNewVersion() && item.isRecv) {
                            context.getString(R.string.benefit_sign_in_label_114436)
                        } else {
                            "第${helper.adapterPosition + 1}个视频"
                        }
                        // Received wins over current, and any item that is neither is shown grey.
                        setTextColor(
                            if (item.isRecv) Color.parseColor("#FFD4C1") else (if (item.uiCurrentTask) Color.parseColor("#FF5C00") else Color.parseColor("#999999")))
                    }
                }
            }
            adapter = taskAdapter
        }
    }

    fun bindData(list: List<VideoTaskItemEntrty>?, doneIndex: Int) {
        // Runs later on the UI thread through the view's queue rather than inside the caller's
        // call.
        post {
            findViewById<ProgressBar>(R.id.progress_view)?.apply {
                // Each finished task adds 25 to the bar, plus 12.5 to reach the middle of the next
                // slot, so doneIndex 2 gives 62 after truncation and -1 fills the bar.
                progress = if (doneIndex == -1) 100 else (25 * doneIndex + 12.5).toInt()
            }

            // A null list keeps the current items but still updates the progress.
            if (list != null) taskAdapter.setNewData(list)
        }
    }
}

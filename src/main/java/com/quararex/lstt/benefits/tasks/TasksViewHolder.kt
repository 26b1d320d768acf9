/*
 * Binds one TasksWrapper to a task row: title, description, icon, progress numbers and a reward
 * label. The label's text, icon, opacity and the row's enabled state depend on completeTotal
 * against total: a zero or partial count keeps the row tappable with the coin label, while a full
 * multiple shows either a dimmed, disabled "come back tomorrow" label or an enabled "claim reward"
 * label, depending on settleable and the daily limits.
 */
package com.quararex.lstt.benefits.tasks

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elbebex.core.imageloader.WkImageLoader
import com.quararex.lstt.benefits.R
import version.VersionUtils

class TasksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val taskIcon: ImageView = itemView.findViewById<ImageView>(R.id.img_task_icon)
    private val taskTitle: TextView = itemView.findViewById<TextView>(R.id.task_title)
    private val taskDesc: TextView = itemView.findViewById<TextView>(R.id.task_desc)
    private val taskReward: TextView = itemView.findViewById<TextView>(R.id.task_reward)
    private val taskCompleteNum: TextView = itemView.findViewById<TextView>(R.id.task_complete_num)
    private val taskAllNum: TextView = itemView.findViewById<TextView>(R.id.task_all_num)
    fun bind(taskModel: TasksWrapper, index: Int) {
        taskTitle.text = taskModel.taskName
        taskDesc.text = taskModel.taskDesc
        taskAllNum.text = taskModel.total.toString()

        // Holders are reused across rows, so opacity and enabled state are set again on every bind
        // instead of kept from a previous row.
        taskReward.alpha = 1.0f
        WkImageLoader.loadImage(taskIcon.context, taskModel.icon, taskIcon)

        // An empty buttonTxt falls back to the coin amount, for example goldCoins 50 shows "+50".
        if (TextUtils.isEmpty(taskModel.buttonTxt)) {
            taskReward.text = "+${taskModel.goldCoins}"
        } else {
            taskReward.text = taskModel.buttonTxt
        }
        // For example total 1, dayLimit 3 and remainCount 1 show 1 * 3 - 1 = 2 completions.
        taskCompleteNum.text = (taskModel.total * taskModel.dayLimit - taskModel.remainCount).toString()

        // For example with total 2, completeTotal 3 leaves remainder 1 and takes this branch,
        // while completeTotal 4 leaves 0 and goes to the else branch.
        if (taskModel.completeTotal == 0 || taskModel.completeTotal%taskModel.total != 0) {
            if (VersionUtils.isNewStyle()) {
                taskReward.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.benefit_coin_114436,
                    0
                )
            }
            itemView.isEnabled = true
        } else {
            if (VersionUtils.isNewStyle()) {
                taskReward.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // The reward can only be claimed when settleable is true and completeDayLimit equals
            // dayLimit; otherwise the row is dimmed to 0.5 and disabled.
            if (!taskModel.settleable || taskModel.completeDayLimit != taskModel.dayLimit) {
                taskReward.text = "明日再来"

                taskReward.alpha = 0.5f
                itemView.isEnabled = false
            } else {

                itemView.isEnabled = true
                taskReward.alpha = 1.0f
                taskReward.text = "领取奖励"
            }
        }
    }
}

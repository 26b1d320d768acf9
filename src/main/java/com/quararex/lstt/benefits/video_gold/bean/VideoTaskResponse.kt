/*
 * Carries video task state and picks one display status from the coin totals and the day's
 * finished flag.
 */
package com.quararex.lstt.benefits.video_gold.bean

data class VideoTaskResponse(
    var drawCoin: Int = -1,
    var accuCoin: Int = -2,
    var expire: Long = 0,
    var todayFinished: Boolean = false,
    var taskDatas: MutableList<VideoTaskItemEntrty>? = null
) {
    /**
     * With the defaults (accuCoin -2, drawCoin -1) this is false.
     */
    fun canCarsh() = accuCoin >= drawCoin

    /**
     * 1.可提现，2.明日再来，3.当前任务
     */
    fun videoTaskStatus() =
        when {
            // Checked first, so enough coins win even when todayFinished is true.
            canCarsh() -> VideoTaskStatus.CAN_CARSH
            todayFinished -> VideoTaskStatus.TOMORROW_AGAIN
            else -> VideoTaskStatus.TASK_NORMAL

        }
}

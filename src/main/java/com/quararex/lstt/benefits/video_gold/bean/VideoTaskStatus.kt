package com.quararex.lstt.benefits.video_gold.bean

/**
 * The video coin task: coins can be cashed, today's videos are done, or a video is next.
 */
enum class VideoTaskStatus {
    CAN_CARSH,
    TOMORROW_AGAIN,
    TASK_NORMAL
}

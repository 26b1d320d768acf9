/*
 * Holds one video reward task's coin amounts and received flag, plus two mutable fields used only
 * by the UI.
 */
package com.quararex.lstt.benefits.video_gold.bean

data class VideoTaskItemEntrty(
    val id: Int,
    val baseCoin: Int,
    val extra: Int,
    val isRecv: Boolean,
    /**
     * 是否为当前task，仅限ui使用
     */
    var uiCurrentTask: Boolean = false,
    /**
     * ui中对应的index，仅限ui使用
     */
    var uiIindex: Int
) {


}

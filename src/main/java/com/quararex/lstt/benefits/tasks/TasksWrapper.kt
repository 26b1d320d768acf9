package com.quararex.lstt.benefits.tasks

/**
 *  任务列表
 */
class TasksWrapper {
    // 任务id
    var id = 0
    // 总量（总的任务完成次数）
    var total = 0
    // 已完成次数
    var completeTotal = 0
    // 任务代码
    var taskCode: String = ""
    // 任务描述
    var taskDesc: String = ""
    // 任务名称
    var taskName: String = ""
    // 额外领取奖励限制
    var dayLimit = 0
    // 完成次数限制
    var completeDayLimit = 0

    /**
     * 任务完成奖励值
     */
    var goldCoins = 0

    var icon: String = ""

    /**
     * 完成任务的跳转链接
     */
    var returnUrl: String = ""

    /**
     * 任务完成按钮
     */
    var buttonTxt: String = ""

    /**
     * 按钮颜色类型
     */
    var buttonColour: String = ""

    /**
     * 业务类型（2：跳转， 3：时长）
     */
    var businessType = BUSINESS_TYPE_JUMP

    /**
     * 任务是否可领取
     */
    var settleable = false

    /**
     * 剩余领取
     */
    var remainCount = 0

    /**
     * 额外领取来源
     */
    var rewardDoubleFrom = ""


    /**
     * 积分来源
     */
    var pointFrom:String = ""

    /**
     * Allowed values for businessType. A new instance starts as BUSINESS_TYPE_JUMP until the field
     * is assigned.
     */
    companion object {
        const val BUSINESS_TYPE_JUMP = 2 // 跳转
        const val BUSINESS_TYPE_DELAY = 3 // 时长
    }
}

package com.quararex.lstt.benefits.taskreport

/**
 * What the benefit server answers to a task report: the coins of the report and the task's counts.
 */
class TasksReportWrapper {
    var rewardsGoldCoin = 0
    var onceCompleteTotal = 0
    var onceCompleteFinished = 0
    var taskDayLimit = 0
    var taskCompleteCount = 0
}

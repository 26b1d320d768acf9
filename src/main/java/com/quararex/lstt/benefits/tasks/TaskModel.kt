/*
 * Pairs an integral type with its last completion time, which defaults to 0.
 */
package com.quararex.lstt.benefits.tasks

import com.quararex.lstt.benefits.IntegralType

data class TaskModel(
    val type: IntegralType,
    val lastTaskCompleteTime: Long = 0L
)

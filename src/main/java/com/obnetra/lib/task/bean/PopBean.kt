/*
 * Plain holder pairing a task name and reward text with a finish timestamp.
 */
package com.obnetra.lib.task.bean

data class PopBean(
    val taskName: String,
    val reward: String,
    val finishTime: Long
)

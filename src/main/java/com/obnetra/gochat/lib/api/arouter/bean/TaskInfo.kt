/*
 * Gson-mapped task result: whether the task is finished and its reward amount.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class TaskInfo (
    @SerializedName("finished")
    val finished: Boolean,
    @SerializedName("reward")
    val reward: Long
)

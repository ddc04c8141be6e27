/*
 * Groups task lists: item is read from the item key, while normal and daily are mutable and
 * nullable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class TaskListBean(
    @SerializedName("item")
    val item:List<TaskBean>?=null,
    var normal: List<TaskBean>? = null,
    var daily: List<TaskBean>? = null
)

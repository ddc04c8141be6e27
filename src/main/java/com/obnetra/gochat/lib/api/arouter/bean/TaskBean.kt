/*
 * Gson-mapped task entry with its progress, finish status, jump target and an optional reward
 * list.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and absent JSON keys
 * keep these defaults; finishStatus is the only mutable field.
 */
data class TaskBean(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("t")
    val t: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("param")
    val param: Int = 0,
    @SerializedName("jumpUrl")
    val jumpUrl: String? = "",
    @SerializedName("jumpType")
    val jumpType: Int = 0,
    @SerializedName("finishNum")
    val finishNum: Int = 0,
    @SerializedName("finishStatus")
    var finishStatus: Int = 0,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("rewards")
    val rewards: List<Rewards>? = null
)

/*
 * Holds one day's sign-in reward, mapped by Gson with each field read from the JSON key of the
 * same name, and is Serializable.
 */
package com.obnetra.lib.task.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DailySignTaskReward(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("day")
    val day: Int = 0,

    @SerializedName("pic")
    val pic: String? = "",

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("num")
    val num: Int = 0

) : Serializable

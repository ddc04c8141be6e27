/*
 * Implements Serializable so it can pass through Java serialization; picture and itemType lack
 * @SerializedName, so Gson maps them by field name.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanRechargerExtra(
        @SerializedName("type")
        val type: Int,
        @SerializedName("value")
        val value: Long = 0,
        @SerializedName("count")
        val count: Long,
        @SerializedName("name")
        val name: String = "",
        var picture: String? = "",
        var itemType: Int = 0
) : Serializable

/*
 * Gson model pairing a type code with a Long count.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanGameUserNum(
    @SerializedName("type") val type: Int,//类型
    @SerializedName("num") val num :Long
)

/*
 * Gson-mapped contact operation payload; every field has a default, so absent keys become empty
 * strings or zero.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanContactOpera(
    @SerializedName("greet")
    val greet: String = "",
    @SerializedName("op_type")
    val opType: Int = 0,
    @SerializedName("request_no")
    val requestNo: String = "",
    @SerializedName("way")
    val way:String = ""
)

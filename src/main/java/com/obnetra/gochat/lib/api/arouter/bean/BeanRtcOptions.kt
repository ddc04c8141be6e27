/*
 * Gson bean carrying a system message type and its text.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanRtcOptions(


    @SerializedName("sysType")
    val sysType: Int = 0,
    @SerializedName("sysMsg")
    val sysMsg: String = "",
)

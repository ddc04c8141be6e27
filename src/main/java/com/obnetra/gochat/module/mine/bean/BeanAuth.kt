/*
 * Verification entry: name, type and icon must be given, while desc and status have defaults.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanAuth(
    var name: String,
    var type: Int,
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("status")
    var status: Int = 0,
    
    var icon: Int, // 图标资源
)

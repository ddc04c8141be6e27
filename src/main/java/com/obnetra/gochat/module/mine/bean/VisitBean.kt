/*
 * Holds one visit record; createTime defaults to 0, and user may be null.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class VisitBean(
    @SerializedName("createTime") val createTime: Long = 0,
    @SerializedName("user") val user: BeanUserInfo?,
)

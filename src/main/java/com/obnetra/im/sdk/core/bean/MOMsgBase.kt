package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息基类
 */
open class MOMsgBase(
    @SerializedName("top")
    open var top: Boolean = false
)

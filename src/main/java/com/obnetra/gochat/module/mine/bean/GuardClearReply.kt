/*
 * Gson-mapped reply holding one user's GuardInfo, which is read from the key user.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo

data class GuardClearReply(
    @SerializedName("user") val user: GuardInfo
)

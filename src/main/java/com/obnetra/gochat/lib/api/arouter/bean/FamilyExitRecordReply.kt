/*
 * Gson reply pairing a users list from the "user" key with hasNext and nextPos values.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyExitRecordReply(
    @SerializedName("user")
    val users: List<BeanUserInfo>,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("nextPos")
    val nextPos: Long,
)

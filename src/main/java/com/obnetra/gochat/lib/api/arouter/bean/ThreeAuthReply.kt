package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * phone is null when the account has no phone bound.
 */
data class ThreeAuthReply (
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("forceBind")
    val forceBind: Boolean
)

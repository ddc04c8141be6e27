/*
 * Holds a reply decoded by Gson, with each property bound to the JSON key named in its
 * @SerializedName annotation.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class AccountExistReply(
    @SerializedName("exist")
    val exist: Boolean,
    @SerializedName("isAccount")
    val isAccount: Boolean,
    @SerializedName("setPwd")
    val setPwd: Boolean,
    @SerializedName("loginType")
    val loginType: Int
)

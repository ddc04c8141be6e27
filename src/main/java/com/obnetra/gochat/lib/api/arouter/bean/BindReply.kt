/*
 * Reports a binding result as a success flag and an optional list of users.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BindReply(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("users")
    val users: ArrayList<BindUser>?
)

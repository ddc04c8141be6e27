/*
 * Holds one place as city and detail text plus coordinates kept as strings, read by Gson by key
 * and Java-serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class LoginReply(
    @SerializedName("authKey")
    val authKey: Long,
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("register")
    val register: Boolean,
    @SerializedName("phone")
    val phone: Long? = 0,
    @SerializedName("token")
    val token: String? = null
)

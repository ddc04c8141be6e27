/*
 * A guild audit record mapped by Gson; every parameter has a default, so a missing key leaves
 * zero, an empty string or a null user.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import java.io.Serializable

/**
 * Only reason, exitReason, status and realName are var, so they can change after parsing.
 */
data class BeanGuildAudit(
    @SerializedName("createTime") val createTime: Long = 0,
    @SerializedName("id") val id: Long = 0,
    @SerializedName("idCard") val idCard: String = "",
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("phone") val phone: Long = 0,
    @SerializedName("reason") var reason: String = "",
    @SerializedName("exitReason") var exitReason: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("user") val user: BeanUserInfo? = null,
    @SerializedName("realName") var realName: String = "",
) : Serializable

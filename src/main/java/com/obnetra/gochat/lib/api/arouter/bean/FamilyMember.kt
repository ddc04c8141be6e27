/*
 * Gson-mapped family member that implements Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * memberType is filled from either the "memberType" or the "type" JSON key, and signIndex and
 * prestige are nullable with Kotlin defaults of zero.
 */
data class FamilyMember(
    @SerializedName("id")
    val id: Long,
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName(value = "memberType", alternate = ["type"])
    var memberType: Int,
    @SerializedName("signIndex")
    val signIndex: Int?=0,
    @SerializedName("prestige")
    val prestige: Long?=0
) : Serializable

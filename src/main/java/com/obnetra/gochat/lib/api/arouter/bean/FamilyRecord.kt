/*
 * Pairs a user with a mutable, nullable isCheck flag that defaults to false when built in Kotlin.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyRecord(
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("isCheck")
    var isCheck: Boolean? = false
)

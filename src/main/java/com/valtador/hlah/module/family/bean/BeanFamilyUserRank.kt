/*
 * Gson-mapped ranking entry for a user; every field has a default, so absent JSON keys read as
 * null or 0.
 */
package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanFamilyUserRank(
    @SerializedName("user") val user: BeanUserInfo? = null,
    @SerializedName("value") val value: Long = 0,
    @SerializedName("rank") val rank: Int = 0
)

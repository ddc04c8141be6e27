/*
 * Gson-mapped join threshold for a family: wealth and charm levels, an "or" flag and an audit
 * flag, Serializable so it can go in a Bundle.
 */
package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanFamilyApplyThreshold(
    @SerializedName("wealthLevel")
    val wealthLevel: Int,
    @SerializedName("charmLevel")
    val charmLevel: Int,
    @SerializedName("or")
    val or: Boolean,
    @SerializedName("audit")
    val audit:Boolean
):Serializable

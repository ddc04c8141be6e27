/*
 * Gson-mapped combo configuration: a has flag and a nullable list of BeanComboList entries, both
 * Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BeanComboCfg(
    @SerializedName("has") val has: Boolean,

    @SerializedName("list") val list: List<BeanComboList>? = null
) : Serializable

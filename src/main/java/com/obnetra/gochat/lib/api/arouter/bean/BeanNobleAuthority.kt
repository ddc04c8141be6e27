/*
 * Gson model of one noble authority, where the JSON fields are read-only and hasAuthority and
 * childAuthority are mutable, starting as false and null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName field is non-null with no default, so building one in Kotlin needs all nine
 * values.
 */
data class BeanNobleAuthority(
    @SerializedName("activeIcon")
    val activeIcon: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("descEng")
    val descEng: String,
    @SerializedName("detailDesc")
    val detailDesc: String,
    @SerializedName("detailSrc")
    val detailSrc: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("rank")
    val rank: Long,

    var hasAuthority: Boolean = false,
    var childAuthority: String? = null,
)

/*
 * Describes a country by its name, code, flag, dial code, rank and recommendation fields.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field but type and currency is required; type is a var defaulting to zero, and currency
 * defaults to empty.
 */
data class Country(
    @SerializedName("name")
    val name: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("dialCode")
    val dialCode: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("recommend")
    val recommend: Boolean,
    @SerializedName("recommendRank")
    val recommendRank: Int,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("currency")
    val currency: String = ""
)

/*
 * Holds one entry's text in three languages, read from JSON keys ar, cn, en.
 */
package com.obnetra.gochat.lib.base.http

import com.google.gson.annotations.SerializedName

data class BeanLanguage(
    @SerializedName("ar")
    val ar: String,

    @SerializedName("cn")
    val cn: String,

    @SerializedName("en")
    val en: String
)

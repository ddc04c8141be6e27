/*
 * Pairs an animation id with its URL, as parsed from JSON.
 */
package com.obnetra.gochat.lib.base.http

import com.google.gson.annotations.SerializedName

data class TvAnimationItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("url")
    val url: String
)

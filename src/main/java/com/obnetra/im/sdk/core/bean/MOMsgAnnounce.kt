/*
 * Gson fills this payload by the annotated keys; every property has a default, so Kotlin generates
 * a no-arg constructor and keys missing from the JSON keep their defaults.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

/**
 * param is the only nullable property, and its default is null rather than an empty string.
 */
data class MOMsgAnnounce(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subTitle")
    val subTitle: String = "",
    @SerializedName("coverImg")
    val coverImg: String = "",
    @SerializedName("linkType")
    val linkType: Int = 0,
    @SerializedName("linkUrl")
    val linkUrl: String = "",
    @SerializedName("btnText")
    val btnText: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("sendTime")
    val sendTime: Long = 0L,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("param")
    val param: String? = null,
)

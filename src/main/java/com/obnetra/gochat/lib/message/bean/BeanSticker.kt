/*
 * Describes one sticker by id, image url and name, and can be Java-serialized.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so a sticker can be constructed with no arguments.
 */
data class BeanSticker(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("name")
    val name: String = ""
) : Serializable

package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The video of a moment: address, size in px, length in seconds and cover picture.
 */
data class VideoItem(
    @SerializedName("src")
    val src: String,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("cover")
    val cover: String? = null
) : Serializable

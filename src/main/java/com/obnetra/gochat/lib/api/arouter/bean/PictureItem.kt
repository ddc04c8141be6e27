package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picture of a moment (or any picture opened in the previewer): its address and original size
 * in px, 0 when unknown.
 */
data class PictureItem(
    @SerializedName("src")
    val src: String,
    @SerializedName("width")
    val originWidth: Int = 0,
    @SerializedName("height")
    val originHeight: Int = 0
) : Serializable {
    val width: Int get() = originWidth
    val height: Int get() = originHeight
}

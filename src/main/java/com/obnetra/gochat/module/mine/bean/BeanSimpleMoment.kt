package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * One moment of the personal page's moment strip: only its id and the cover picture shown there.
 */
data class BeanSimpleMoment(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("url")
    val url: String = "",
)

package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A picture the server configures for a place in the app, by id (1: the top background of the
 * main pages); file is its address.
 */
data class PicConfig(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("file")
    val file: String? = null
) : Serializable

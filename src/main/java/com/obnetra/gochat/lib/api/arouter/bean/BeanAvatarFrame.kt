/*
 * Holds an avatar frame parsed by Gson, with the JSON key src mapped to customSrc, which is
 * nullable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanAvatarFrame(
    @SerializedName("bagItemId")
    val bagItemId: Int,
    @SerializedName("expired")
    val expired: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("src")
    val customSrc: String? = ""
):Serializable

/*
 * Serializable photo entry parsed by Gson, where the JSON key id maps to photoId.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanPhoto(
    @SerializedName("id") val photoId: Long = 0, @SerializedName("src")
    var src: String, @SerializedName("isSelf") val isSelf: Boolean = false,
    var isAvatar: Boolean = false
) : Serializable

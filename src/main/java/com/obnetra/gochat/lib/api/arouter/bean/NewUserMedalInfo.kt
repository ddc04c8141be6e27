package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The rookie medal: its still and animated images.
 */
data class NewUserMedalInfo(
    @SerializedName("staticLogo")
    val staticLogo: String? = null,
    @SerializedName("trendsLogo")
    val trendsLogo: String? = null
) : Serializable

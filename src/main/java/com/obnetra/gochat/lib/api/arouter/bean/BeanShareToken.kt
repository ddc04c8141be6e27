package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The token of a shared item; the share address is built from it.
 */
data class BeanShareToken(
    @SerializedName("token")
    val token: String = ""
) : Serializable

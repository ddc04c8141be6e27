package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A JWT for the HTTP APIs that H5 pages call.
 */
data class CreateHttpJwtReply(
    @SerializedName("token")
    val token: String = ""
) : Serializable

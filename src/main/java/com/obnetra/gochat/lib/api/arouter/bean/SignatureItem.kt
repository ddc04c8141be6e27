package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signature line shown with a moment.
 */
data class SignatureItem(
    @SerializedName("text")
    val text: String? = null
) : Serializable

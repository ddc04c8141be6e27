package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The PK running at a game table, as the server sends it under "PK": its id and state.
 */
data class PK(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("status")
    val status: Int = 0
) : Serializable

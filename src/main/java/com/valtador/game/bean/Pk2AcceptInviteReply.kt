/*
 * Holds a single Long id that Gson fills from the "id" JSON key.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class Pk2AcceptInviteReply(
    @SerializedName("id")
    val id: Long
)

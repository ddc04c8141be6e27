/*
 * Holds one String prepareId that Gson maps from the "prepareId" JSON key.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class Pk2CreateReply(
    @SerializedName("prepareId")
    val prepareId: String
)

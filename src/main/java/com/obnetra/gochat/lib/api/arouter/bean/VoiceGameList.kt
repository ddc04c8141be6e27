package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The games of a voice room.
 */
data class VoiceGameList(
    @SerializedName("games")
    var games: ArrayList<VoiceGame>? = null
) : Serializable

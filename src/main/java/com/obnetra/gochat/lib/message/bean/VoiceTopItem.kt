/*
 * Gson wrapper that holds a single voice room list item under the JSON key room.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

data class VoiceTopItem (@SerializedName("room") val room: VoiceRoomListItem)

/*
 * Gson reply with a room's heat totals (all-time and daily), its follower count and a followed
 * flag.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomPageDataReply(@SerializedName("totalHeat") val totalHeat: Long,
                                  @SerializedName("dayHeat") val dayHeat: Long,
                                  @SerializedName("follower") val follower: Long,
                                  @SerializedName("followed") val followed: Boolean)

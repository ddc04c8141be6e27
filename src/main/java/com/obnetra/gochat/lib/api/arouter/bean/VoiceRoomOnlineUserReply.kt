/*
 * Gson reply that splits a room's online users into two lists, users and vips.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomOnlineUserReply(@SerializedName("users") val users: ArrayList<BeanUserInfo>,
                                    @SerializedName("vips") val vips: ArrayList<BeanUserInfo>)

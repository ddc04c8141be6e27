/*
 * Gson reply wrapping a voice chat room's info, which may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomInfoReply(@SerializedName("info") val info: BeanVoiceChatInfo?)

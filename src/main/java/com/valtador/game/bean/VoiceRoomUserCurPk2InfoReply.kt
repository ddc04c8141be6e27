/*
 * Gson-mapped reply holding the current invite and in-progress info, and either one may be null.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomUserCurPk2InfoReply(
    @SerializedName("inviteInfo")
    val inviteInfo: Pk2InviteInfo?,   //pk邀请信息，没有则为null
    @SerializedName("pkInfo")
    val pkInfo: Pk2Info?    //pk中信息，没有则为null
)

/*
 * Carries the data for sharing a voice room, read from JSON keys with the same names, with every
 * field declared as a non-null String.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanVoiceShare(
    @SerializedName("inviteCode")
    var inviteCode: String,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("frame")
    var frame: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("gameName")
    var gameName: String,
    @SerializedName("roomAccount")
    var roomAccount: String
)

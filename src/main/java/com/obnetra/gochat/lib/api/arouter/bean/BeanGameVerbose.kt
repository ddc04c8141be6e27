/*
 * Pairs a VoiceGame with a user; the user may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanGameVerbose(
    @SerializedName("game") var game : VoiceGame,
    @SerializedName("user") var user : BeanUserInfo?,

)

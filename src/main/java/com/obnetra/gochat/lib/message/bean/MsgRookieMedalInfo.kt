/*
 * Gson-parsed message payload pairing a type code with a medal object read from key
 * newUserMedalLogo.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo

@Keep
data class MsgRookieMedalInfo(
    @SerializedName("type") val type: Int,
    @SerializedName("newUserMedalLogo") val newUserMedalInfo: NewUserMedalInfo)

/*
 * Pairs a user with a Long value, which is var so it can change after parsing.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class Pk2SendGiftUserInfo(
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("value")
    var value: Long
)

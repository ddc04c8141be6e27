/*
 * Pairs a required user with the coin amount credited to them.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class Contributor(
    @SerializedName("user") val user: BeanUserInfo,
    @SerializedName("coin") val coin: Long
)

/*
 * Gson-mapped guard requirement pairing a Long coin amount with a BeanLevel read from lv.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel

data class GuardCondition(
    @SerializedName("coin") val coin: Long,
    @SerializedName("lv") val lv: BeanLevel
)

/*
 * One ranking entry: an optional user, a Long value and a Long rank.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanPkRankItem(
        @SerializedName("user")
        val user: BeanUserInfo? = null,
        @SerializedName("value")
        val value: Long,
        @SerializedName("rank")
        val rank: Long
) {

}

/*
 * Gson-mapped pairing of a blocked user's profile with the recorded block time.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanBlockUserItem(
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("blockTime")
    val blockTime: Long
)

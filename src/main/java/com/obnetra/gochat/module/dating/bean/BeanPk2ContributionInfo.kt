/*
 * One contribution entry from JSON: a user, which is null when the key is absent, paired with a
 * numeric value.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanPk2ContributionInfo(
    @SerializedName(value = "user")
    val user: BeanUserInfo? = null,
    @SerializedName(value = "value")
    val value: Long,
)

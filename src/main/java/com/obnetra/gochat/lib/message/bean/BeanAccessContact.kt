package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.im.sdk.core.bean.BeanReceiver

/**
 * A user assigned to the current customer-service account (op 3800): whether the account has
 * taken the user on, the unread count and the last message.
 */
data class BeanAccessContact(
    @SerializedName("user") val user: BeanUserInfo = BeanUserInfo(),
    @SerializedName("accept") val accept: Boolean = false,
    @SerializedName("unread") val unread: Int = 0,
    @SerializedName("msg") val msg: BeanReceiver? = null
)

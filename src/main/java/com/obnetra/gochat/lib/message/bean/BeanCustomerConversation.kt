package com.obnetra.gochat.lib.message.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * One row of the customer-service inbox (CustomerManager): the user, whether the conversation was
 * taken on, the unread count and the last message.
 */
data class BeanCustomerConversation(
    val user: BeanUserInfo,
    var accept: Boolean = false,
    var unread: Int = 0,
    var msg: MOMessage? = null
)

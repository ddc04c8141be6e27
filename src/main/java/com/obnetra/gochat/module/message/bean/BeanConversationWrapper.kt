package com.obnetra.gochat.module.message.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.message.model.MOConversation

/**
 * A row of a conversation list: the conversation, its contact and whether it is pinned. type 1 is
 * a normal conversation; other types are the fixed entries of the list.
 */
data class BeanConversationWrapper(
    var conversation: MOConversation? = null,
    var type: Int = 1,
    var beanContactInfo: BeanContactInfo? = null,
    var isStick: Boolean = false
)

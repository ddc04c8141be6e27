/*
 * Carries one push notice: chat and sender ids, conversation and message types, text and a self
 * flag.
 */
package com.obnetra.gochat.lib.message.bean

import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.im.sdk.model.MOConversationType

data class BeanPushNotice (
    var chatId: Long,
    var senderId: Long,
    var type: MOConversationType,
    var contentType: MOMessageType,
    var msg: String,
    var isSelf: Boolean,
    var isNotice: Boolean = true,
    var to: Long = 0,
)

package com.obnetra.gochat.lib.message.bean

import com.obnetra.im.sdk.model.MOConversationType

/**
 * 阅读最新消息，更改会话阅读状态
 */
data class BeanReadMsgId(val conversationId: Long,val conversationType: MOConversationType,val msgId: Long)     //消息id

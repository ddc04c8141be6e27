package com.obnetra.gochat.lib.message.model

import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOExtData

/**
 * A conversation as the app sees it. MOTConversation fills one from its database row; copy()
 * gives a snapshot that later updates of the row do not change.
 */
data class MOConversation(
    /** 会话id：单聊为对方用户id，群聊为群id */
    var conversationId: Long = 0L,
    var conversationType: MOConversationType = MOConversationType.SingleChat,
    /** 未读消息数 */
    var unReadMessageCount: Int = 0,
    /** 0 none, 2 someone @ me, 3 a gift for me (see MOChatManager.saveMessage) */
    var badgeType: Int = 0,
    /** 最后一条消息 */
    var lastMessage: MOMessage? = null,
    var timestamp: Long = 0L,
    var ext: MOExtData? = null
)

package com.obnetra.gochat.module.message.ui.adapter.chat.message.base

import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * A chat row drawn in the middle of the list (gifts, call records) instead of on the sender's
 * side; MsgCenterItemDelegate takes these rows.
 */
abstract class ChatCenterMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage)

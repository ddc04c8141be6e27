package com.obnetra.gochat.module.message.viewmodel.viewstate

import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

/**
 * The rows of the chat list: before anything was loaded, and after each change.
 */
sealed class MessagesListState(val messageItems: List<BaseMessageItem>) {

    class EmptyState(messageItems: List<BaseMessageItem>) : MessagesListState(messageItems)

    class UpdateList(messageItems: List<BaseMessageItem>) : MessagesListState(messageItems)
}

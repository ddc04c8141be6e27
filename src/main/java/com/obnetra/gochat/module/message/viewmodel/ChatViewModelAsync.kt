package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.viewmodel.deleteMessage as deleteMessageOfChat
import com.obnetra.gochat.module.message.viewmodel.attachInfo as attachReeditInfo
import com.obnetra.gochat.module.message.viewmodel.updateAirdropMessageState as updateAirdropMessageStateOfChat
import com.obnetra.gochat.module.message.viewmodel.updateGameMessageState as updateGameMessageStateOfChat
import com.obnetra.im.sdk.model.MOConversationType

// The steps ChatViewModel runs off or on the main thread; each hands on to the function that
// does the work in its own file.

internal fun ChatViewModel.attachInfoAsync(chatId: Long, moConversationType: MOConversationType) =
    attachReeditInfo(chatId, moConversationType)

internal suspend fun ChatViewModel.markUnreadAsync(conversationType: MOConversationType, chatId: Long) =
    markUnread(conversationType, chatId)

internal suspend fun ChatViewModel.showGiftComboAsync(giftMessage: MOMessage, from: Long) =
    showGiftCombo(giftMessage, from, this)

internal suspend fun ChatViewModel.recallMessageAsync(message: MOMessage) =
    recallMessage(message, this)

internal fun ChatViewModel.refreshExpiredReeditOnMain(message: MOMessage) =
    refreshExpiredReeditMessage(message)

internal fun ChatViewModel.deleteMessageAsync(message: MOMessage) =
    deleteMessageOfChat(message)

internal fun ChatViewModel.markReadOnMain(messages: List<MOMessage>) =
    refreshMarkedMessages(messages)

internal suspend fun ChatViewModel.updateAirdropStateAsync(moMessage: MOMessage, status: Int) =
    updateAirdropMessageStateOfChat(moMessage, status)

internal suspend fun ChatViewModel.updateGameStateAsync(moMessage: MOMessage, status: Int) =
    updateGameMessageStateOfChat(moMessage, status)

/**
 * Code 623 of a failed top-message send leaves a violation tip in the conversation.
 */
internal suspend fun ChatViewModel.handleErrorCode623(msg: MOMessage) {
    sendTopViolationTips(msg)
}

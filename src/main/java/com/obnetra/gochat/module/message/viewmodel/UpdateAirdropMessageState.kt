package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * This only refreshes the shown message and stores nothing.
 */
public suspend fun updateAirdropMessageState(model: ChatViewModel, newMsg: MOMessage) {
    model.chatModel.refreshMOMessage(newMsg)
}

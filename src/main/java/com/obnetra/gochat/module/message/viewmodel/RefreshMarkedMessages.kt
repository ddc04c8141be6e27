/*
 * Forwards the marked messages to chatModel.refreshMOMessage for refreshing.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.model.MOMessage

internal fun ChatViewModel.refreshMarkedMessages(messages: List<MOMessage>) {
    chatModel.refreshMOMessage(messages)
}

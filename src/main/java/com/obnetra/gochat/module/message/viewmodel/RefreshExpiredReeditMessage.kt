/*
 * Hands the message to chatModel so its displayed state is refreshed.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.model.MOMessage

fun ChatViewModel.refreshExpiredReeditMessage(message: MOMessage) {
    chatModel.refreshMOMessage(message)
}

/*
 * Loads all re-editable messages of one chat in a coroutine and passes each result from the loader
 * to chatModel.refreshMOMessage to redisplay it.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.module.message.utils.chat.ReeditManager
import com.obnetra.im.sdk.model.MOConversationType

/**
 * 获取某个会话的所有可重新编辑的消息并刷新
 */
 fun ChatViewModel.attachInfo(chatId: Long, moConversationType: MOConversationType) {
    launch {
        ReeditManager.getAllReeditMessage(chatId, moConversationType) {
            chatModel.refreshMOMessage(it)
        }
    }
}

package com.obnetra.gochat.lib.message.chat.send

import com.obnetra.gochat.lib.message.MOChatManager
import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * Messages with nothing to upload: text, reply, gifts, invites and the rest.
 */
class TextSend(msg: MOMessage, manager: MOChatManager, config: SendConf) : ISend(msg, manager, config) {
    override suspend fun startMake() {
        attach()
        end()
    }
}

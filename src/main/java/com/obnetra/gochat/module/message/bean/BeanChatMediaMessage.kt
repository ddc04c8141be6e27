package com.obnetra.gochat.module.message.bean

import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * A chat image or video in the media viewer, with the message it came from.
 */
class BeanChatMediaMessage(
    var imMessage: MOMessage,
    override val media: Any
) : BaseBeanMedia(media)

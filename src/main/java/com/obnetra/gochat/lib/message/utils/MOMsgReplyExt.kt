package com.obnetra.gochat.lib.message.utils

import com.obnetra.im.sdk.core.bean.MOMsgReply
import com.obnetra.im.sdk.core.bean.MOMsgText

/**
 * The reply's own text: replyContent holds the JSON of a text message body.
 */
val MOMsgReply.replyText: MOMsgText?
    get() = MsgModelUtils.getMessageToText(replyContent)

package com.obnetra.gochat.lib.message.chat.model

import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo

/**
 * A gift sent in a chat: the gift, how it was given, how many, and to whom.
 */
class MOGiftMessageBody : MOMessageBody() {
    var gift: GiftInfo? = null

    var giveType: Int = 0

    var num: Int = 0

    var rank: Int = 0

    var userId: Long = 0L
}

package com.obnetra.gochat.lib.message.chat.model

/**
 * A dice throw (value 1 to 6); status 0 until the animation has been shown once, then 1.
 */
class MOTouziMessageBody : MOMessageBody() {
    var value: Int = 0

    var status: Int = 0
}

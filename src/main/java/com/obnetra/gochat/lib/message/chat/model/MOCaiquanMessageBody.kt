package com.obnetra.gochat.lib.message.chat.model

/**
 * A rock-paper-scissors throw (value 1 rock, 2 scissors, 3 paper); status 0 until the animation has been shown once, then 1.
 */
class MOCaiquanMessageBody : MOMessageBody() {
    var value: Int = 0

    var status: Int = 0
}

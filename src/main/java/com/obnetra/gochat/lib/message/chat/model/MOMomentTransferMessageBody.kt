/*
 * Text message body extended with a moment id and a pic string.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOMomentTransferMessageBody : MOTextMessageBody() {
    var momentId: Long = 0
    var pic: String = ""
}

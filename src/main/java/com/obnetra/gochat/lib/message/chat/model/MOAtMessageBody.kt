/*
 * Text message body extended with a memberId string that defaults to empty.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOAtMessageBody : MOTextMessageBody() {
    var memberId: String = ""
}

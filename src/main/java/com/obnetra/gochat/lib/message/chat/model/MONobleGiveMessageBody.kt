/*
 * Text message body extended with nobleId, title, icon and desc display fields.
 */
package com.obnetra.gochat.lib.message.chat.model

class MONobleGiveMessageBody : MOTextMessageBody() {
    var nobleId = 0
    var title = ""
    var icon = ""
    var desc = ""
}

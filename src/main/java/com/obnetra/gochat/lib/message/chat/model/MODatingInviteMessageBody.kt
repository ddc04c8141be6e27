/*
 * Dating invite body: a room id, avatar and name display strings, a mode number and an optional
 * token.
 */
package com.obnetra.gochat.lib.message.chat.model

class MODatingInviteMessageBody : MOMessageBody() {
    var roomId: Long = 0
    var avatar = ""
    var name = ""
    var mode = 0
    var token: String? = null
}

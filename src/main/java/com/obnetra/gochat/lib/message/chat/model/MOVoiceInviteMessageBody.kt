/*
 * Voice room invitation carrying the room id plus an avatar and name.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOVoiceInviteMessageBody : MOMessageBody() {
    var roomId: Long = 0

    var avatar: String = ""
    var name: String = ""

}

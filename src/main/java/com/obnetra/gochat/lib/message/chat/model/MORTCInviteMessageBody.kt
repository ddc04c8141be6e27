/*
 * Holds a call invitation's numeric type and maps 1 and 2 to fixed labels, with any other value
 * giving "unknown".
 */
package com.obnetra.gochat.lib.message.chat.model

class MORTCInviteMessageBody : MOMessageBody() {

    var callType = 0

    val callTypeDesc: String
        get() = when (callType) {
            1 -> "语音通话"
            2 -> "视频通话"
            else -> "unknown"
        }
}

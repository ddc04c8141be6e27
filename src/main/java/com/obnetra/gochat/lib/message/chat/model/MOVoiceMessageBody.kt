/*
 * Voice message body: only this module sets the remote URL and duration, while pass and localUrl
 * are writable anywhere.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOVoiceMessageBody : MOMessageBody() {

    //远程地址
    var remoteUrl: String = ""
        internal set

    //语音的时长(秒)
    var duration: Int = 0
        internal set
    var pass: Int = 0
    var localUrl: String = ""

}

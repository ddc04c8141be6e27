/*
 * Shares a voice activity, kept as a single nullable parameter string.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOVoiceActShareMessageBody : MOMessageBody() {

    var activityParam: String? = null
}

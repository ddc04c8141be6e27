/*
 * Turns a numeric call type into a localized label for an RTC invite message: 1 is voice, 2 is
 * video, and any other value yields a fixed untranslated fallback.
 */
package com.obnetra.im.sdk.core.bean

import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.utils.string

data class MOMsgRTCInvite(
    val callType: Int = 0,
) {

    fun getCallTypeDesc(): String {
        return when(callType) {
            1 -> string(R.string.lib_message_voice_call)
            2 -> string(R.string.lib_message_video_call)
            else -> "unknown"
        }
    }

    /** callTypeDesc: the same as getCallTypeDesc(). */
    val callTypeDesc: String @JvmName("callTypeDesc") get() = getCallTypeDesc()
}

package com.obnetra.rtc.core.status

/**
 * Kind of a call, as the call messages name it.
 */
enum class RTCType(val type: String) {
    VOICE("voice"),
    VIDEO("video");

    companion object {
        /** Any name other than video is a voice call. */
        fun convert(type: String?): RTCType {
            return values().firstOrNull { it.type == type } ?: VOICE
        }
    }
}

/*
 * Lists call type codes for plain, match and energy calls, plus one helper that sorts a code into
 * voice or not.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    CallType.CALLTYPE_NONE,
    CallType.CALLTYPE_VOICE,
    CallType.CALLTYPE_VIDEO,
    CallType.CALLTYPE_VOICE_MATCH,
    CallType.CALLTYPE_VIDEO_MATCH,
    CallType.CALLTYPE_VOICE_ENERGY,
    CallType.CALLTYPE_VIDEO_ENERGY
)
annotation class CallType {
    companion object {
        const val CALLTYPE_NONE = 0
        const val CALLTYPE_VOICE = 1        //语音通话
        const val CALLTYPE_VIDEO = 2        //视频通话
        const val CALLTYPE_VOICE_MATCH = 3  //语音匹配
        const val CALLTYPE_VIDEO_MATCH = 4  //视频匹配
        /**
         * Energy calls use 11 and 12 instead of continuing after 4, so 5 to 10 are not in the set.
         */
        const val CALLTYPE_VOICE_ENERGY = 11         //语音能量通话
        const val CALLTYPE_VIDEO_ENERGY = 12         //视频能量通话
        /**
         * Returns true only for 1, 3 and 11; every other Int, including CALLTYPE_NONE and unknown
         * codes, gives false, for example 12 for a video energy call.
         */
        fun isVoiceType(type: Int): Boolean {
            return type == CALLTYPE_VOICE || type == CALLTYPE_VOICE_MATCH  ||type== CALLTYPE_VOICE_ENERGY
        }
    }
}

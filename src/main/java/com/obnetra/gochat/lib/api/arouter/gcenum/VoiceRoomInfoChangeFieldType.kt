/*
 * Names the Int codes for which voice room setting changed; SOURCE retention drops the annotation
 * at compile time, so values are ordinary Ints.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class VoiceRoomInfoChangeFieldType {
    companion object {
        /**
         * Codes run 0 through 13 without gaps, with 0 meaning no field; fromInt-style lookup is
         * absent here, so callers compare raw Ints.
         */
        const val vf_none = 0
        const val vf_name = 1
        const val vf_bgPos = 2
        const val vf_announcement = 3
        const val vf_perm = 4
        const val vf_micPerm = 5
        const val vf_type = 6
        const val vf_introduction = 7
        const val vf_cover = 8
        const val vf_pwd = 9
        const val vf_createTable = 10
        const val vf_gameRate = 11
        const val vf_micNum = 12
        const val vf_chatPerm = 13
    }
}

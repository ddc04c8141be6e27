/*
 * Lists mic-permission Int codes under a source-only annotation that adds no runtime validation.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class VoiceRoomMicPerm {
    companion object {
        /**
         * VoiceRoomPerm reuses these vrp_ names with different meanings, so qualify them by class.
         */
        const val vrp_none = 0
        const val vrp_free = 1
        const val vrp_notFree = 2
    }
}

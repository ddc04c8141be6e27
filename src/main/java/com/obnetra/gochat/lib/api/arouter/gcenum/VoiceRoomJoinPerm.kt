/*
 * Lists join-permission Int codes; the annotation lives only in source and enforces nothing at
 * runtime.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class VoiceRoomJoinPerm {
    companion object {
        const val vjp_none = 0
        const val vjp_public = 1
        /**
         * vjp_onlyViaLink is 2; 0 is the none value.
         */
        const val vjp_onlyViaLink = 2
    }
}

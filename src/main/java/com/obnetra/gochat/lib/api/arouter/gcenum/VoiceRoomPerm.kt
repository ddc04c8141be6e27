/*
 * Lists room-permission Int codes under a source-only annotation; values are plain Ints after
 * compilation.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class VoiceRoomPerm {
    companion object {
        const val vrp_none = 0
        /**
         * Shares vrp_ names with VoiceRoomMicPerm; qualify by class to avoid mixing them.
         */
        const val vrp_anyone = 1
        const val vrp_onlyFamilyMember = 2
    }
}

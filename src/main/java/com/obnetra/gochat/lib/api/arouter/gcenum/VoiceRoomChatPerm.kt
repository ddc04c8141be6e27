/*
 * Groups chat-permission Int codes under an annotation kept only in source, so it adds no runtime
 * check.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION,AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class VoiceRoomChatPerm {
    companion object {
        const val vrc_none = 0
        const val vrc_free = 1
        /**
         * vrc_notFree is 2, and any other Int can still reach an annotated Int.
         */
        const val vrc_notFree = 2
    }
}

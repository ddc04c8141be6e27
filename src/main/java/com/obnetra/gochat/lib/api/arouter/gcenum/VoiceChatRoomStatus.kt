/*
 * Defines voice chat room status codes 0, 1, 2 and 11. ban is 11 rather than 3, so comparisons
 * must use the constant and not a range.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(

    VoiceChatRoomStatus.none,
    VoiceChatRoomStatus.normal,
    VoiceChatRoomStatus.inReview,
    VoiceChatRoomStatus.ban
)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class VoiceChatRoomStatus {
    companion object {

        const val none = 0

        const val normal = 1

        const val inReview = 2

        const val ban = 11
    }

}

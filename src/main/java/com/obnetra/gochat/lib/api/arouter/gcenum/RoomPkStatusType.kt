/*
 * Defines three PK status codes for a source-retained IntDef. rpst_playing, not rpst_start, takes
 * 0, so a zero default reads as playing.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(value = [RoomPkStatusType.rpst_playing, RoomPkStatusType.rpst_start, RoomPkStatusType.rpst_end])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class RoomPkStatusType {

    companion object {
        const val rpst_playing = 0
        const val rpst_start = 1
        const val rpst_end = 2
    }
}

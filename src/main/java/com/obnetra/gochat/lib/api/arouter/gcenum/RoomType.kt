/*
 * Defines the room type codes 0, 1 and 2 for lint-checked Int values. They share the rmt_ prefix
 * with RoomMicType but are separate plain Int constants.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(value = [RoomType.rmt_none, RoomType.rmt_recreation, RoomType.rmt_temporary])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class RoomType {
    companion object {
        const val rmt_none = 0
        const val rmt_recreation = 1
        const val rmt_temporary = 2
    }
}

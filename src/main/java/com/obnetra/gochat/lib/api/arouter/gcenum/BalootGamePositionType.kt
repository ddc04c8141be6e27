/*
 * Seat positions at a baloot table, each a single bit: south 1, east 2, north 4, west 8, with 0
 * for none.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    BalootGamePositionType.none,
    BalootGamePositionType.south,
    BalootGamePositionType.north,
    BalootGamePositionType.west,
    BalootGamePositionType.east
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BalootGamePositionType {
    companion object {
        //0:无 1:南 2：东 4:北 8：西
        const val none = 0
        /**
         * Because each seat is one bit, seats combine with or and test with and. For example,
         * south or west gives 9, and 9 and 8 is nonzero, so west is set.
         */
        const val south = 0b00000001
        const val east = 0b00000010
        const val north = 0b00000100
        const val west = 0b00001000
    }
}

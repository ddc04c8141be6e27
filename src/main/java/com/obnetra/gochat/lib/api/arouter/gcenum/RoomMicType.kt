/*
 * Pairs each mic layout with its seat count and turns a raw count into grid columns and rows.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class RoomMicType(val type: Int) {
    rmt_none(0),
    rmt_four(4),
    rmt_eight(8),
    rmt_nine(9),
    rmt_ten(10),
    rmt_twelve(12),
    rmt_fourteen(14),
    rmt_sixteen(16),
    rmt_nineteen(19),
    rmt_twenty(20);

    companion object {
        /**
         * Counts without a branch, such as 9, 10, 14 or 19, fall back to 4 columns. Together with
         * micRowNum, 12 gives 4 by 3 and 16 gives 5 by 4.
         */
        fun micColumnNum(type: Int): Int {
            return when (type) {
                rmt_four.type -> 2
                rmt_eight.type -> 4
                rmt_twelve.type -> 4
                rmt_sixteen.type -> 5
                rmt_twenty.type -> 5
                else -> 4
            }
        }

        fun micRowNum(type: Int): Int {
            return when (type) {
                rmt_four.type -> 2
                rmt_eight.type -> 2
                rmt_twelve.type -> 3
                rmt_sixteen.type -> 4
                rmt_twenty.type -> 4
                else -> 2
            }
        }
    }
}

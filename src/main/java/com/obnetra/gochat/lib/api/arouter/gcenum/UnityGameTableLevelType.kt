/*
 * Defines five table level codes for Unity games, 0 through 4. The IntDef list names each
 * constant, so a new level must be added both there and in the companion.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    UnityGameTableLevelType.ugtt_none,
    UnityGameTableLevelType.ugtt_primary,
    UnityGameTableLevelType.ugtt_middle,
    UnityGameTableLevelType.ugtt_high,
    UnityGameTableLevelType.ugtt_supper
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
annotation class UnityGameTableLevelType {
    companion object {

        /**
         * After ugtt_none, the codes go up by one for each level in the order listed.
         */
        const val ugtt_none = 0

        const val ugtt_primary = 1

        const val ugtt_middle = 2

        const val ugtt_high = 3

        const val ugtt_supper = 4
    }

}

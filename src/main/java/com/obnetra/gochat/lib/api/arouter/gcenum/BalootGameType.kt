/*
 * Baloot match speed codes, 1 classic and 2 fast, as Int constants. Through @IntDef, lint rejects
 * any other Int at annotated sites, including 0.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    BalootGameType.classic,
    BalootGameType.fast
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
annotation class BalootGameType {
    companion object {
        //baloot_type 1 => 经典 2 => 快速
        const val classic = 1
        const val fast = 2
    }
}

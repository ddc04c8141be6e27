/*
 * Defines the Unity game type codes: 0 is ugt_none and 1 is ugt_baloot. Lint rejects any other Int
 * value where this annotation is applied.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    UnityGameType.ugt_none,
    UnityGameType.ugt_baloot,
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
annotation class UnityGameType {
    companion object {

        const val ugt_none = 0

        const val ugt_baloot = 1

    }

}

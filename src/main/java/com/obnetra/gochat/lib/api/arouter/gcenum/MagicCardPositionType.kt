/*
 * Restricts MagicCardPositionType-annotated Int values to three companion constants, 0 to 2. Lint
 * checks the IntDef at build time, and the annotation is dropped from compiled code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [
        MagicCardPositionType.IPS_None, MagicCardPositionType.IPS_left,
        MagicCardPositionType.IPS_center
    ]
)
annotation class MagicCardPositionType{
    companion object {
        /**
         * IPS_None is zero and is among the accepted values.
         */
        const val IPS_None = 0
        const val IPS_left = 1
        const val IPS_center = 2
    }
}

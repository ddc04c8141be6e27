/*
 * Restricts LevelType-annotated Int values to three companion constants, 1 to 3, through an IntDef
 * checked by lint at build time.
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
@IntDef(value = [LevelType.lt_wealth, LevelType.lt_charm, LevelType.lt_game])
annotation class LevelType{
    companion object{
        /**
         * Codes start at 1, so 0 is not a listed value and lint flags it.
         */
        const val lt_wealth = 1
        const val lt_charm = 2
        const val lt_game = 3
    }
}

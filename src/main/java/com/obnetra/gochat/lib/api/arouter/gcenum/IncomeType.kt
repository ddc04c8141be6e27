/*
 * Declares eight consecutive Int codes, 0 through 7, as companion constants. The IntDef ties them
 * together so lint rejects any other Int wherever IncomeType annotates a parameter, field,
 * property, function or class.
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
        IncomeType.inc_none,
        IncomeType.inc_five,
        IncomeType.inc_ten,
        IncomeType.inc_twenty,
        IncomeType.inc_thirty,
        IncomeType.inc_fifty,
        IncomeType.inc_hundred,
        IncomeType.inc_hundredAbove
    ]
)
/**
 * The IntDef does not set flag, so each code is a single choice and not a bit to combine with
 * others.
 */
annotation class IncomeType{
    companion object{
        const val inc_none = 0
        const val inc_five = 1
        const val inc_ten = 2
        const val inc_twenty = 3
        const val inc_thirty = 4
        const val inc_fifty = 5
        const val inc_hundred = 6
        const val inc_hundredAbove = 7
    }
}

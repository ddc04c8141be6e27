/*
 * Defines the two stealth states, 0 for normal and 1 for hidden, as Int constants under a
 * source-retained IntDef that lint checks.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    CmStealthStatus.stealth_none,
    CmStealthStatus.stealth_open
)
annotation class CmStealthStatus {
    companion object {
        //CmList： "隐身状态：0 普通状态；1 隐身状态",
 const val stealth_none=0
 /**
  * Matches the 0 and 1 meanings in the CmList note above.
  */
 const val stealth_open=1
    }
}

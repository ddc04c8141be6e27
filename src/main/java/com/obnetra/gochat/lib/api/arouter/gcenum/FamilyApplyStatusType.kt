/*
 * Integer codes for the state of a family application, with a source-only IntDef limiting
 * annotated Ints to these four.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(FamilyApplyStatusType.fat_none,
        FamilyApplyStatusType.fat_accept,
        FamilyApplyStatusType.fat_refuse,
        FamilyApplyStatusType.fat_audit)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class FamilyApplyStatusType{
    companion object {
        /**
         * The codes run 0 to 3 without gaps, and these four constants are the whole valid set.
         */
        const val fat_none = 0
        const val fat_accept = 1
        const val fat_refuse = 2
        const val fat_audit = 3 //审核中
    }
}

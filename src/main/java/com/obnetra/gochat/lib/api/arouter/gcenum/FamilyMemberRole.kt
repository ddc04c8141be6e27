/*
 * Integer codes for a member's role in a family, with a source-only IntDef limiting annotated Ints
 * to these four.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(FamilyMemberRole.fmt_manager, FamilyMemberRole.fmr_owner, FamilyMemberRole.fmr_normal, FamilyMemberRole.fmr_tourists)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class FamilyMemberRole{
    companion object {
        /**
         * Sorted by value, the codes are 0, 1, 20 and 30, running from passer-by to owner, and the
         * declaration order differs.
         */
        const val fmt_manager = 20 //管理
        const val fmr_owner = 30//族长
        const val fmr_normal = 1//普通
        const val fmr_tourists = 0//路人
    }
}

/*
 * Integer codes for a family's state, including two larger codes for frozen and dissolved, with a
 * source-only IntDef covering all five.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(FamilyStatus.normal, FamilyStatus.freeze, FamilyStatus.dissolve,FamilyStatus.http_freeze, FamilyStatus.http_dissolve)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class FamilyStatus{
    companion object {
        const val normal = 1
        const val freeze = 11//冻结
        const val dissolve = 21//解散
        /**
         * It shares its label with freeze (11) but not its value, so a comparison against 11 does
         * not match 909, and the same holds for 908 against 21.
         */
        const val http_freeze = 909//家族冻结
        const val http_dissolve = 908//家族解散
    }
}

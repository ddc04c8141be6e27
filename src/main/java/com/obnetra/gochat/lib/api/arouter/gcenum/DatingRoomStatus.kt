/*
 * Integer codes for a dating room's state, with a source-only IntDef so lint flags annotated Ints
 * other than the four listed.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(DatingRoomStatus.vrs_none,
        DatingRoomStatus.vrs_normal,
        DatingRoomStatus.vrs_inReview,
        DatingRoomStatus.vrs_ban)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DatingRoomStatus{
    companion object {
        const val vrs_none = 0//未初始化,无法使用
        const val vrs_normal = 1//正常
        const val vrs_inReview = 2//审核中
        /**
         * The codes are 0, 1, 2 and 11, which is not a contiguous run, so a range check cannot
         * replace this list.
         */
        const val vrs_ban = 11//封停
    }
}

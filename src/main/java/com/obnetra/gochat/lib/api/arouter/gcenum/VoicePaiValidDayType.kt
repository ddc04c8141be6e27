/*
 * Defines valid day counts 1, 3, 7, 15 and 30, where each value equals the number of days, so a
 * constant can be used directly as a day count. Other values fail the lint check.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(VoicePaiValidDayType.vpd_1, VoicePaiValidDayType.vpd_3, VoicePaiValidDayType.vpd_7, VoicePaiValidDayType.vpd_15, VoicePaiValidDayType.vpd_30)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class VoicePaiValidDayType {
    companion object {
        //1天
        const val vpd_1 = 1

        //3天
        const val vpd_3 = 3
        //7天
        const val vpd_7 = 7
        //15天
        const val vpd_15 = 15
        //30天
        const val vpd_30 = 30
    }

}

/*
 * Where an appeal comes from: 0 none, 1 account, 2 voice room, as Int constants checked by
 * @IntDef. A constant added here but not listed in @IntDef is rejected by lint.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    AppealFromType.aft_none,
    AppealFromType.aft_account,
    AppealFromType.aft_voiceRoom
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AppealFromType {
    companion object {
        const val aft_none = 0
        const val aft_account = 1
        const val aft_voiceRoom = 2
    }
}

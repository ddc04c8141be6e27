/*
 * Declares the Int codes 0 through 7 for the kind of target a report concerns. Lint checks them
 * through a source-retained IntDef rather than through a runtime type.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(value = [ReportTargetType.rtt_none, ReportTargetType.rtt_user, ReportTargetType.rtt_singleMsg,
    ReportTargetType.rtt_family, ReportTargetType.rtt_moment, ReportTargetType.rtt_comment,
    ReportTargetType.rtt_familyMsg, ReportTargetType.rtt_voiceRoom])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ReportTargetType {
    companion object {
        /**
         * Zero is part of the allowed set, so lint accepts an unset target.
         */
        const val rtt_none = 0
        const val rtt_user = 1
        const val rtt_singleMsg = 2
        const val rtt_family = 3
        const val rtt_moment = 4
        const val rtt_comment = 5
        const val rtt_familyMsg = 6
        const val rtt_voiceRoom = 7
    }
}

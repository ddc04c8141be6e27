/*
 * Where an activity entry leads: 0 nowhere, 1 for ajt_html and 2 for ajt_activity. The @IntDef
 * check runs in lint only, because retention is SOURCE.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

//活动跳转
@IntDef(
    ActivityJumpType.ajt_none,
    ActivityJumpType.ajt_html,
    ActivityJumpType.ajt_activity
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
annotation class ActivityJumpType {
    companion object {
        const val ajt_none = 0
        const val ajt_html = 1
        const val ajt_activity = 2
    }
}

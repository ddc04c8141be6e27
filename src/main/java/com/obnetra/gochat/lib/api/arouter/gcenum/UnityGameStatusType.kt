/*
 * Lists the Unity game status codes 0 to 3 as constants. IntDef makes lint check them wherever
 * this annotation marks a parameter, field, function, class or property.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    UnityGameStatusType.ugst_none,
    UnityGameStatusType.ugst_wait,
    UnityGameStatusType.ugst_play,
    UnityGameStatusType.ugst_destroy
)
/**
 * Source retention means the check happens only at compile time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class UnityGameStatusType {
    companion object {
        const val ugst_none = 0

        //等待拉人或者等待加入
        const val  ugst_wait = 1

        //开始玩
        const val ugst_play = 2

        //房间不存在
        const val ugst_destroy = 3
    }
}

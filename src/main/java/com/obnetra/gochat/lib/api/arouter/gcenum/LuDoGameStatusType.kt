/*
 * Restricts LuDoGameStatusType-annotated Int values to three companion constants, -1, 0 and 1,
 * which lint checks against the IntDef at build time.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [
        LuDoGameStatusType.ldgs_destroy,
        LuDoGameStatusType.ldgs_normal,
        LuDoGameStatusType.ldgs_playing
    ]
)
annotation class LuDoGameStatusType{
    companion object{
        /**
         * IntDef accepts negative values, so -1 is a valid code; it sits below the zero normal
         * state.
         */
        const val ldgs_destroy = -1   //销毁
        const val ldgs_normal = 0     //普通状态
        const val ldgs_playing = 1    //游戏状态
    }
}

/*
 * Limits LuckyBagType-annotated Int values to three companion constants, 0 to 2, enforced by lint
 * through the IntDef at build time only.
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
        LuckyBagType.ret_none,
        LuckyBagType.ret_normal,
        LuckyBagType.ret_world
    ]
)
annotation class LuckyBagType{
    companion object{
        /**
         * Zero is listed, so an undefined type still passes the lint check.
         */
        const val ret_none = 0      //未定义
        const val ret_normal = 1    //普通红包
        const val ret_world = 2     //全服红包
    }
}

/*
 * Limits LikeUserFromWhereType-annotated Int values to four companion constants, 0 to 3. Lint
 * enforces the IntDef list at build time, and nothing is kept at runtime.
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
@IntDef(value = [LikeUserFromWhereType.from_find, LikeUserFromWhereType.from_personal, LikeUserFromWhereType.from_visit_history, LikeUserFromWhereType.from_common])
annotation class LikeUserFromWhereType{
    companion object{
        const val from_find = 0      //发现页
        const val from_personal = 1  //个人主页
        const val from_visit_history = 2  //访问记录
        /**
         * This is the highest listed code; a new value needs a number above 3 plus an IntDef
         * entry.
         */
        const val from_common = 3    //默认 封装用
    }
}

/*
 * Defines block target codes, 0 for none, 1 for users and 2 for moments, as Int constants checked
 * only by lint through a source-retained IntDef.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    BlockType.bt_none,
    BlockType.bt_user,
    BlockType.bt_moment
)
annotation class BlockType {
    companion object {
        //屏蔽类型
        const val bt_none = 0
        const val bt_user = 1
        const val bt_moment = 2
    }
}

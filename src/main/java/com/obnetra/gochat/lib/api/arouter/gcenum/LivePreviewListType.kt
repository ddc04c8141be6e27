/*
 * Gives four Int codes, 0 to 3, as companion constants and marks them with an IntDef, so lint
 * flags any other Int passed where LivePreviewListType annotates a value.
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
        LivePreviewListType.alt_none,
        LivePreviewListType.alt_all,
        LivePreviewListType.alt_my_self,
        LivePreviewListType.alt_my_sub
    ]
)
annotation class LivePreviewListType{
    companion object{
        /**
         * Zero is still an accepted value even though it names no list.
         */
        const val alt_none = 0
        const val alt_all = 1   //全部预约列表
        const val alt_my_self = 2   //我的发起的预告
        const val alt_my_sub = 3    //我的预约的预告
    }
}

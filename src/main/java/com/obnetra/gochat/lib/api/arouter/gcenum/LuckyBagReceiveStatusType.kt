/*
 * Defines five Int result codes, 0 to 4, as companion constants. An IntDef ties them together so
 * lint flags other Int values wherever LuckyBagReceiveStatusType annotates a value.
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
        LuckyBagReceiveStatusType.res_none,
        LuckyBagReceiveStatusType.res_success,
        LuckyBagReceiveStatusType.res_received,
        LuckyBagReceiveStatusType.res_done,
        LuckyBagReceiveStatusType.res_expired
    ]
)
annotation class LuckyBagReceiveStatusType{
    companion object{
        const val res_none = 0      //未定义
        /**
         * Only code 1 names a successful receive, while codes 2 to 4 name distinct reasons it did
         * not succeed.
         */
        const val res_success = 1   //领取成功
        const val res_received = 2  //已经领取过
        const val res_done = 3      //已领完
        const val res_expired = 4   //已过期
    }
}

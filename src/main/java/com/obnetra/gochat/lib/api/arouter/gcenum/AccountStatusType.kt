/*
 * User status codes checked by @IntDef: 0 for none and 1 for active, then a separate block from 11
 * to 13 for the kinds of ban.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

//用户状态 0:无 1:正常
//11:全封 12:部分封 13: 为充值封
@IntDef(
    AccountStatusType.as_none,
    AccountStatusType.as_active,
    AccountStatusType.as_all_ban,
    AccountStatusType.as_part_ban,
    AccountStatusType.as_recharge_ban,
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
annotation class AccountStatusType {
    companion object {
        const val as_none = 0
        const val as_active = 1

        /**
         * The ban codes start at 11 and run to 13: 11 is a full ban and 12 a partial ban. The gap
         * after 1 keeps them apart from the normal states.
         */
        const val as_all_ban = 11
        const val as_part_ban = 12
        //禁充值
        const val as_recharge_ban = 13


    }
}

/*
 * Numbers each way an account can sign in, from 0 for none up to 8, as Int constants. @IntDef
 * limits annotated values to these nine. The wide @Target list lets the check sit on parameters,
 * fields, functions, classes and properties.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(
    AccountLoginType.TYPE_NONE,
    AccountLoginType.TYPE_PHONE,
    AccountLoginType.TYPE_ACCOUNT,
    AccountLoginType.TYPE_WX,
    AccountLoginType.TYPE_QQ,
    AccountLoginType.TYPE_FACEBOOK,
    AccountLoginType.TYPE_GOOGLE,
    AccountLoginType.TYPE_HUAWEI,
    AccountLoginType.TYPE_EMAIL,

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
annotation class AccountLoginType {
    companion object {
        /**
         * 0 marks that no login method is set; every real method is 1 or above.
         */
        const val TYPE_NONE = 0
        const val TYPE_PHONE = 1
        const val TYPE_ACCOUNT = 2
        const val TYPE_WX = 3
        const val TYPE_QQ = 4
        const val TYPE_FACEBOOK = 5
        const val TYPE_GOOGLE = 6
        const val TYPE_HUAWEI = 7
        const val TYPE_EMAIL = 8

    }
}

/*
 * Holds account binding codes 0 to 5 as Int constants, with an IntDef annotation so lint can
 * reject other values where a binding type is declared.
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
    BindType.bind_none,
    BindType.bind_apple,
    BindType.bind_google,
    BindType.bind_facebook,
    BindType.bind_huawei,
    BindType.bind_email
)
annotation class BindType {
    companion object {
        /**
         * 0 stands for no binding; the five providers take 1 to 5 in declaration order.
         */
        const val bind_none = 0
        const val bind_apple = 1
        const val bind_google = 2
        const val bind_facebook = 3
        const val bind_huawei = 4
        const val bind_email = 5
    }
}

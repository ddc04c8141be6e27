/*
 * Integer member roles (0 normal, 1 owner, 2 manager) plus a marker annotation with RUNTIME
 * retention, so tagged fields, parameters and functions stay visible to reflection.
 */
package com.obnetra.im.sdk.cons.group

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Retention(RUNTIME)
@Target(FUNCTION, VALUE_PARAMETER, FIELD)
@MustBeDocumented
annotation class MOMemberRole {
    companion object {
        const val NORMAL = 0 //普通成员
        const val OWNER = 1 //群主
        const val MANAGER = 2 //管理者
    }
}

/*
 * Source-retained annotation whose companion holds plain Int operating system constants. Marked
 * values stay plain Int, and the annotation itself is not kept in compiled output.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class OsType {
    companion object {
        const val NONE = 0
        const val ANDROID = 1
        const val IOS = 2
    }
}

/*
 * Source-retained annotation whose companion holds plain Int page type constants. Marked values
 * stay plain Int, and the annotation itself is not kept in compiled output.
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
annotation class PageType {
    companion object {
        const val pt_none = 0
        const val pt_native = 1
        const val pt_h5 = 2
    }
}

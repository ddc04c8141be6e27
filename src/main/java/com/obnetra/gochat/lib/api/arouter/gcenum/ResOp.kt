/*
 * Defines Int codes for add, update and delete operations, with a source-retained IntDef letting
 * lint reject any value other than 0, 1 or 2.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(value = [ResOp.add, ResOp.update, ResOp.delete])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ResOp {
    companion object {
        const val add = 0
        const val update = 1
        const val delete = 2
    }
}

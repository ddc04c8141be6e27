/*
 * Names two lint-checked Int setting codes, 1 and 2. There is no zero entry, so lint flags a
 * literal 0 where the annotation applies.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(value = [SettingType.INTIMACY_LIST_SHOW_STATUS, SettingType.REMARK_NAME])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class SettingType {
    companion object {
        const val INTIMACY_LIST_SHOW_STATUS = 1
        const val REMARK_NAME = 2
    }
}

/*
 * Defines voice chat role codes: tourist 0, manager 100 and owner 1000. The values rise in the
 * order listed, and IntDef lets lint reject any other Int.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(VoiceChatRole.tourist, VoiceChatRole.manager, VoiceChatRole.owner)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class VoiceChatRole {
    companion object {
        //游客
        const val tourist = 0

        //管理员
        const val manager = 100

        //房主
        const val owner = 1000
    }
}

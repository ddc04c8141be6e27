/*
 * Defines the two voice service codes, agora 1 and qtt 2. There is no zero entry, so a value of 0
 * fails the IntDef lint check.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(

    VoiceChatServiceType.agora,
    VoiceChatServiceType.qtt
)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class VoiceChatServiceType {
    companion object {

        //声网
        const val agora = 1

        //互动派
        const val qtt = 2
    }

}

/*
 * Defines voice game status codes 0, 1 and 2 as the only values lint accepts where this annotation
 * is applied. The constant for 0 is spelled vgst_norma.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(

    VoiceGameStatusType.vgst_norma,
    VoiceGameStatusType.vgst_waiting,
    VoiceGameStatusType.vgst_playing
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
annotation class VoiceGameStatusType {
    companion object {

        const val vgst_norma = 0

        const val vgst_waiting = 1

        const val vgst_playing = 2
    }

}

/*
 * Defines H5 voice game codes, vgt_ludo 1 and vgt_lucky_wheel 6. No other values are listed, so
 * IntDef lint flags 0 and every value between them.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(

    VoiceGamesH5Type.vgt_ludo,
    VoiceGamesH5Type.vgt_lucky_wheel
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
annotation class VoiceGamesH5Type {
    companion object {

        const val vgt_ludo = 1

        const val vgt_lucky_wheel = 6
    }

}

/*
 * Holds native voice game keys of two kinds in one companion: six strings checked by StringDef and
 * two Int ids checked by IntDef. Retention is source only, so the checks exist only at compile
 * time.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import androidx.annotation.StringDef

@StringDef(

    VoiceGamesNativeType.vgt_dice,
    VoiceGamesNativeType.vgt_box,
    VoiceGamesNativeType.vgt_lucky_number,
    VoiceGamesNativeType.vgt_lucky_bag,
    VoiceGamesNativeType.vgt_pk,
    VoiceGamesNativeType.vgt_pk2
)
@IntDef(
    VoiceGamesNativeType.vgt_fruit_id,
    VoiceGamesNativeType.vgt_roulette_id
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
annotation class VoiceGamesNativeType {
    companion object {

        const val vgt_dice = "dice"

        const val vgt_box = "box"

        const val vgt_lucky_number = "luckynumber"

        /**
         * vgt_pk holds "vote" while vgt_pk2 holds "pk", so match on the constant, not its name.
         */
        const val vgt_pk = "vote"

        const val vgt_pk2 = "pk"

        const val vgt_lucky_bag = "luckybag"

        const val vgt_fruit_id = 4

        const val vgt_roulette_id = 19
    }

}

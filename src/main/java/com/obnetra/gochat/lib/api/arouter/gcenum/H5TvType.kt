/*
 * Names the Int codes of the H5 TV types: 0 for none, then gift, lottery, box, auction, love and
 * luck events, then one code per game up to 34. The annotation can mark the Int places that hold
 * such a code, but with source retention it enforces nothing. checkTvWallIsSupport turns a code
 * into a yes or no with a single range test between two of these constants, without looking up the
 * names.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.jvm.JvmStatic

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class H5TvType {
    /**
     * Companion constants are inlined by the compiler, so callers must rebuild when a number
     * changes.
     */
    companion object {

        /**
         * Zero means none and is the one named code outside the supported range.
         */
        const val h5_tvType_none = 0
        const val h5_tvType_giveGift = 1
        const val h5_tvType_lottery = 2
        const val h5_tvType_boxGift = 3
        const val h5_tvType_auction = 4
        const val h5_tvType_love = 5
        const val h5_tvType_luck = 6
        const val h5_tvType_game_fruit = 7
        const val h5_tvType_game_sm = 8
        const val h5_tvType_game_liger = 9
        const val h5_tvType_game_lucky_box = 10
        const val h5_tvType_game_big_winner = 11
        const val h5_tvType_game_jackpot = 12
        const val h5_tvType_game_ferris_wheel = 13
        const val h5_tvType_game_pk = 14
        const val h5_tvType_game_lucky_77 = 15
        const val h5_tvType_game_baloot = 16
        const val h5_tvType_game_roulette = 17
        const val h5_tvType_game_fishing_star = 18
        const val h5_tvType_game_food_ferris = 19
        const val h5_tvType_game_pyramid = 20
        const val h5_tvType_game_crash = 21
        const val h5_tvType_game_lucky_77_pro = 22
        const val h5_tvType_game_roulette_pro = 23
        const val h5_tvType_game_football = 25
        const val h5_tvType_game_slot_77 = 26
        const val h5_tvType_game_greedy_king = 27
        const val h5_tvType_game_magic_slot = 28
        const val h5_tvType_game_teenpatti_pro = 29
        const val h5_tvType_game_dragon_tiger = 30
        const val h5_tvType_game_ludo = 31
        const val h5_tvType_game_jackaroo = 32
        const val h5_tvType_game_carrom = 33
        const val h5_tvType_game_uno = 34

        /**
         * The check accepts every Int from 1 through 34 inclusive, so 24, which has no constant,
         * passes and 0 (none) does not. A type added above h5_tvType_game_uno stays unsupported
         * until the upper bound here moves with it.
         */
        fun checkTvWallIsSupport(type: Int): Boolean =
            type in h5_tvType_giveGift..h5_tvType_game_uno
    }
}

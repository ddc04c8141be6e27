/*
 * Defines voice room rank list codes 0 to 7: send and receive gift lists (overall, daily and
 * weekly) plus the online list. IntDef limits annotated Int values to these eight.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

/**
 * Each new rank code must appear both here and in the companion, or lint will reject it.
 */
@IntDef(
    VoiceRankType.vrt_none,
    VoiceRankType.vrt_send_gift,
    VoiceRankType.vrt_receive_gift,
    VoiceRankType.vrt_day_send_gift,
    VoiceRankType.vrt_day_receive_gift,
    VoiceRankType.vrt_week_send_gift,
    VoiceRankType.vrt_week_receive_gift,
    VoiceRankType.vrt_online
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
annotation class VoiceRankType {
    companion object {
        //无排行榜
        const val vrt_none = 0

        //送礼排行榜
        const val vrt_send_gift = 1

        //收礼排行榜
        const val vrt_receive_gift = 2

        //日送礼榜
        const val vrt_day_send_gift = 3

        //日收礼榜
        const val vrt_day_receive_gift = 4

        //周送礼榜
        const val vrt_week_send_gift = 5

        //周收礼榜
        const val vrt_week_receive_gift = 6

        //房间在线人员
        const val vrt_online = 7
    }
}

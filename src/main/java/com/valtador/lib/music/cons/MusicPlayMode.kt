/*
 * Defines the three allowed play-mode integers (list cycle, single-track repeat, random) as a
 * source-retained IntDef, so lint can flag other ints used where a mode is expected.
 */
package com.valtador.lib.music.cons

import androidx.annotation.IntDef

@IntDef(MusicPlayMode.model_cycle, MusicPlayMode.model_single, MusicPlayMode.model_random)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY)
annotation class MusicPlayMode{
    companion object {
        /**
         * Values start at 1, so 0 is not a valid mode.
         */
        const val model_cycle = 0x00001     //列表循环
        const val model_single = 0x00002     //单曲循环
        const val model_random = 0x00003    //随机播放
    }
}

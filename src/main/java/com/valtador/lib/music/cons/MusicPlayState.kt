/*
 * Declares the three playback-state integers (playing, paused, finished) as an IntDef annotation
 * kept only in source, letting lint check ints typed with it; values start at 1.
 */
package com.valtador.lib.music.cons

import androidx.annotation.IntDef

@IntDef(MusicPlayState.playing, MusicPlayState.pause, MusicPlayState.end)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY)
annotation class MusicPlayState{
    companion object {
        const val playing = 0x00001     //1 正在播放
        const val pause = 0x00002     //2 暂停
        const val end = 0x00003    //3 播放结束
    }
}

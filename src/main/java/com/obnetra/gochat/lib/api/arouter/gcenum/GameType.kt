/*
 * Names three game codes, 1 to 3, behind a deprecated marker annotation, so any use of the
 * annotation draws a compiler warning.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Deprecated("群聊里的游戏，已经没有群聊了")
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GameType {
    companion object {

        /**
         * No code is given for 0 in this set.
         */
        const val GAME_TYPE_TOUZI = 1
        const val GAME_TYPE_CAIQUAN = 2
        const val GAME_TYPE_h5 = 3
    }
}

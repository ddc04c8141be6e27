/*
 * Defines codes for where a call was started, from 0 for unknown to 7 for video match, as a
 * lint-checked IntDef over plain Ints; the annotation is dropped after compilation, so the values
 * carry no runtime type.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * 通话入口
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    CallEntranceType.UNKNOWN,
    CallEntranceType.CELL,
    CallEntranceType.CHATBAR,
    CallEntranceType.ENERGY,
    CallEntranceType.TIPS,
    CallEntranceType.INVITATION,
    CallEntranceType.AUDIO_MATCH,
    CallEntranceType.VIDEO_MATCH )
annotation class CallEntranceType {
    companion object {
        /**
         * UNKNOWN is 0 and sits in the allowed set, so a zero value passes the lint check as
         * UNKNOWN.
         */
        const val UNKNOWN = 0
        //普通机器人cell-APP
        const val CELL = 1
        //机器人Chatbar
        const val CHATBAR = 2
        //AINative 首页点击通话按钮
        const val ENERGY = 3
        //用户初次登录，首页tips弹窗推荐的CP拨打
        const val TIPS = 4
        //主页面提醒轮播框拨打
        const val INVITATION = 5
        //语音匹配
        const val AUDIO_MATCH = 6
        //视频匹配
        const val VIDEO_MATCH = 7
    }
}

/*
 * Animation kind codes checked by @IntDef: 0 none, 1 gift, 2 prop, 10 custom. The values are not
 * contiguous.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

//动画类型 0：无动画 1：礼物 2：道具 10:自定义

@IntDef(
    AnimationType.at_none,
    AnimationType.at_gift,
    AnimationType.at_prop,
    AnimationType.at_custom,
    AnimationType.at_medal,
    AnimationType.at_honor_medal
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class AnimationType {
    companion object {
        const val at_none = 0
        const val at_gift = 1
        const val at_prop = 2
        const val at_medal = 3
        const val at_custom = 10
        const val at_honor_medal = 9

    }
}

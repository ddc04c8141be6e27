/*
 * Declares the three allowed banner jump codes as plain Int constants, with an IntDef annotation
 * that lets lint flag any other value passed where this type is declared.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    BannerJumpType.bjt_original,
    BannerJumpType.bjt_h5,
    BannerJumpType.bjt_game_h5,
)
annotation class BannerJumpType {
    companion object {

        /**
         * Codes start at 1, so 0 is outside the allowed set.
         */
        const val bjt_original = 1

        const val bjt_h5 = 2     //跳转半屏H5页面

        const val bjt_game_h5 = 3     // 游戏H5类型
    }
}

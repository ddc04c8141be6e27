/*
 * Enumerates banner positions as Int codes 0 to 5, wrapped in a build-time IntDef annotation that
 * can mark parameters, fields, functions, classes and properties.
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
    BannerType.bat_none,
    BannerType.bat_index,
    BannerType.bat_qa,
    BannerType.bat_voiceRoom,
    BannerType.bat_openScreen,
    BannerType.bat_explore
)
annotation class BannerType {
    companion object {
        //轮播图位置 轮播图所处的位置
        const val bat_none = 0
        /**
         * Values run without gaps from bat_none, so the next free code is 6, and it would also
         * need adding to the IntDef list.
         */
        const val bat_index = 1
        const val bat_qa = 2
        const val bat_voiceRoom = 3
        const val bat_openScreen = 4
        const val bat_explore = 5
    }
}

/*
 * Integer codes for the kind of dating room, with a source-only IntDef restricting annotated Ints
 * to these four values.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * A constant left out of this list would be flagged by lint at annotated sites, even though it is
 * declared below.
 */
@IntDef(DatingRoomType.drt_none, DatingRoomType.drt_normal, DatingRoomType.drt_auction, DatingRoomType.drt_blindDate)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DatingRoomType{
    companion object {
        const val drt_none = 0//未初始化,无法使用
        const val drt_normal = 1//普通房 包含上空
        const val drt_auction = 2//拍卖
        const val drt_blindDate = 3//相亲局
    }
}

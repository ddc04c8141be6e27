/*
 * Integer codes for a user's seat kind in an auction dating room, with an IntDef annotation so
 * lint restricts annotated Ints to these four values.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(DatingAuctionMicType.damt_none,
    DatingAuctionMicType.damt_presenter,
    DatingAuctionMicType.damt_honored_guest,
    DatingAuctionMicType.damt_normal)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DatingAuctionMicType{
    companion object {
        /**
         * -999 is far from -1, -2 and 0, so it stays distinct from every other code here.
         */
        const val damt_none = -999//离线
        const val damt_presenter = -1//主持
        const val damt_honored_guest = -2//贵宾
        const val damt_normal = 0//普通用户
    }
}

/*
 * Integer codes for who a dating room is open to, wrapped in a source-only IntDef so lint rejects
 * other Ints where the annotation is applied.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Only these three values pass the lint check, and the annotation leaves no trace in bytecode.
 */
@IntDef(DatingRoomPerm.vjp_none, DatingRoomPerm.vjp_public, DatingRoomPerm.vjp_onlyViaLink)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DatingRoomPerm{//这是一个注解类
    companion object {
        const val vjp_none = 0//仅户主和管理
        const val vjp_public = 1//所有人
        const val vjp_onlyViaLink = 2//只有享的人
    }
}

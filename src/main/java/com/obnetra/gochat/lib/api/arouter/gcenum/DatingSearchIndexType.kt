/*
 * Integer codes naming room, user and family search index kinds, checked by lint through a
 * source-only IntDef.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(DatingSearchIndexType.dsit_room,
        DatingSearchIndexType.dsit_user,
        DatingSearchIndexType.dsit_family
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DatingSearchIndexType{
    companion object {
        /**
         * Numbering starts at 0 with no unset code, unlike DatingSearchType, where room is 1, so
         * the two sets cannot be mixed.
         */
        const val dsit_room = 0//上空
        const val dsit_user = 1//用户
        const val dsit_family = 2//家族
    }
}

/*
 * Integer codes for the kind of search requested, with a source-only IntDef so lint flags
 * annotated Ints other than these five.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@IntDef(DatingSearchType.searchT_none,
        DatingSearchType.searchT_room,
        DatingSearchType.searchT_user,
        DatingSearchType.searchT_family,
        DatingSearchType.searchT_gameTable)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class DatingSearchType{
    companion object {
        const val searchT_none = 0//未初始化,无法使用
        const val searchT_room = 1//搜索上空
        const val searchT_user = 2//搜索用户
        const val searchT_family = 3//搜索家族
        /**
         * Listed in the IntDef like the rest, so 4 passes the lint check, and it has no
         * counterpart in DatingSearchIndexType.
         */
        const val searchT_gameTable = 4
    }
}

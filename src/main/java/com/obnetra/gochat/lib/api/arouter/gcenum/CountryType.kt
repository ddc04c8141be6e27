/*
 * Integer codes for country grouping kinds, with a source-only IntDef so lint flags any annotated
 * Int other than these three.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Nothing is checked at runtime, because SOURCE retention drops the annotation after compilation.
 */
@IntDef(CountryType.ct_normal, CountryType.ct_more, CountryType.ct_hot)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class CountryType{
    companion object {
        const val ct_normal = 0//普通分组
        const val ct_more = 1//更多
        const val ct_hot = 2//热门分组
    }
}

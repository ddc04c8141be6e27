/*
 * Distinguishes currency kinds, 0 none, 1 coin and 2 fake coin, as Int constants under an IntDef
 * that lint checks at build time only.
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
    CoinType.NONE,
    CoinType.COIN,
    CoinType.FAKE_COIN
)
annotation class CoinType {
    companion object {
        const val NONE = 0
        const val COIN = 1
        const val FAKE_COIN = 2
    }
}

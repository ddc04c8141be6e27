/*
 * Lists the Int codes 0 to 10 for the kinds of reward that can be granted. They are enforced only
 * at compile time by lint, because the IntDef has source retention.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.IntDef

@IntDef(value = [RewardType.crt_none, RewardType.crt_coin, RewardType.crt_point,
    RewardType.crt_item, RewardType.crt_vip, RewardType.crt_gift,
    RewardType.crt_medal, RewardType.crt_custom_pic, RewardType.crt_crystal,
    RewardType.crt_honor_medal, RewardType.crt_custom])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class RewardType {
    companion object {
        /**
         * A new kind must be added both here and to the IntDef list above, or lint rejects it.
         */
        const val crt_none = 0
        const val crt_coin = 1

        const val crt_point = 2
        const val crt_item = 3
        const val crt_vip = 4
        const val crt_gift = 5
        const val crt_medal = 6
        const val crt_custom_pic = 7
        const val crt_crystal = 8
        const val crt_honor_medal = 9
        const val crt_custom = 10
    }
}

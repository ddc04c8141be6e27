/*
 * Extension helpers covering four things: a coroutine countdown that ticks once per second, a
 * label for a user's income code, a selection of the unexpired medals a user may display, and
 * display text for a reward. The medal getters for the profile and user beans share the same
 * filter-then-take logic, and the two properties simply delegate to the user getters.
 */
package com.obnetra.gochat.lib.common.extend

import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Emits total down to 0, so total 3 gives four ticks. The second flowOn runs onTick and onFinish
 * on finishDispatchers. onFinish also runs if the job is cancelled or fails.
 */
inline fun countDownCoroutines(
    total: Int,
    crossinline onTick: suspend (Int) -> Unit = {},
    crossinline onFinish: suspend () -> Unit,
    scope: CoroutineScope = GlobalScope,
    tickDispatchers: CoroutineDispatcher = Dispatchers.Default,
    finishDispatchers: CoroutineDispatcher = Dispatchers.Main
): Job =
    flow {
        for (i in total downTo 0) {
            emit(i)
            // The delay also follows the 0 emission, so onFinish comes about one second after the
            // last tick.
            delay(1000)
        }

    }.flowOn(tickDispatchers)
        .onCompletion { onFinish() }
        .onEach { onTick.invoke(it) }
        .flowOn(finishDispatchers)
        .launchIn(scope)

/**
 * Codes 1 to 7 each pick a bracket label; any other value, such as 0, falls back to the label for
 * code 1.
 */
fun BeanUserInfo.getIncomeString() = when (this.income) {
    1 -> string(R.string.common_inc_five)
    2 -> string(R.string.common_inc_ten)
    3 -> string(R.string.common_inc_twenty)
    4 -> string(R.string.common_inc_thirty)
    5 -> string(R.string.common_inc_fifty)
    6 -> string(R.string.common_inc_hundred)
    7 -> string(R.string.common_inc_hundredAbove)
    else -> string(R.string.common_inc_five)
}


/**
 * Keeps unexpired medals in list order, then takes the first N, where N comes from the noble id. A
 * null medal list gives an empty list.
 */
fun BeanProfileByDefined.getUseMedals(): List<BeanUseMedal> =
    GoChatUtlis.getMedalCountByNobleId(this.noble?.id).let { medalCount ->
        this.medals?.filter { !MTimeUtils.isExpire(it.expired) }?.take(medalCount) ?: emptyList()
    }


fun BeanUserInfo.getUseMedals(): List<BeanUseMedal> =
    GoChatUtlis.getMedalCountByNobleId(this.noble?.id).let { medalCount ->
        this.medals?.filter { !MTimeUtils.isExpire(it.expired) }?.take(medalCount) ?: emptyList()
    }

/**
 * Uses goldMedals with the honor count, rather than medals with the plain count.
 */
fun BeanProfileByDefined.getUseHonorMedals(): List<BeanUseMedal> =
    GoChatUtlis.getHonorMedalCountByNobleId(this.noble?.id).let { medalCount ->
        this.goldMedals?.filter { !MTimeUtils.isExpire(it.expired) }?.take(medalCount) ?: emptyList()
    }

fun BeanUserInfo.getUseHonorMedals(): List<BeanUseMedal> =
    GoChatUtlis.getHonorMedalCountByNobleId(this.noble?.id).let { medalCount ->
        this.goldMedals?.filter { !MTimeUtils.isExpire(it.expired) }?.take(medalCount) ?: emptyList()
    }

/**
 * JvmName keeps this getter from clashing on the JVM with the getUseMedals() extension function.
 */
@get:JvmName("useMedalsOf")
val BeanUserInfo.useMedals: List<BeanUseMedal>
    get() = getUseMedals()

@get:JvmName("useHonorMedalsOf")
val BeanUserInfo.useHonorMedals: List<BeanUseMedal>
    get() = getUseHonorMedals()


/**
 * Types 1, 2, 7 and 8 show num even when it is zero. Types 3, 4, 6 and 9 show a positive duration
 * plus the day text, so 7 gives "7" followed by that text. Type 5 shows only a positive num; every
 * other case gives "".
 */
fun Rewards.getRewardDesc() = when (this.type) {
    1, 2, 7, 8 -> this.num.toString()
    3, 4, 6, 9 -> {
        if (duration > 0) {
            this.duration.toString() + string(R.string.common_day)
        } else {
            ""
        }

    }
    5 -> {
        if (num > 0) {
            this.num.toString()
        } else {
            ""
        }
    }
    else -> ""
}

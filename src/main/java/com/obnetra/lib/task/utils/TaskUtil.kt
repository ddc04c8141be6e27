/*
 * Turns a DailyTaskBean's sign-in items into display rows. Each row carries a row type and a state
 * number derived from the signed-day count and today's flag, plus a formatted day label and the
 * item's first reward.
 */
package com.obnetra.lib.task.utils

import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.utils.string
import com.obnetra.lib.task.bean.BeanDailySignItem
import com.obnetra.lib.task.bean.BeanSignItem
import com.obnetra.lib.task.bean.DailyTaskBean

object TaskUtil {
    fun parseSignInfo(sign: DailyTaskBean): List<BeanDailySignItem<BeanSignItem>> {
        val lastIndex = sign.items?.lastIndex
        return sign.items?.mapIndexed { index, signInfo ->
            var line = if (lastIndex != null && index == lastIndex) 2 else 1
            // Example with days = 3: if today is true, days 1–3 get 1 and day 4 onward gets 3. If
            // today is false, day 4 (days + 1) gets 2 and day 5 onward gets 3.
            val state = if (sign.today) {
                if (signInfo.day > sign.days) 3 else 1
            } else {
                if (signInfo.day > sign.days) {
                    if (signInfo.day == (sign.days + 1)) {
                        2
                    } else {
                        3
                    }
                } else {
                    1
                }
            }

            BeanDailySignItem(
                type = line,
                data = BeanSignItem(
                    state = state,
                    day = string(R.string.task_sign_day, signInfo.day.toString()),
                    reward = signInfo.rewards?.let {
                        // Null when rewards is null or empty.
                        it.firstOrNull()
                    }
                )
            )
        }?.toMutableList() ?: emptyList()
    }
}

package com.obnetra.lib.task.bean

import com.obnetra.gochat.lib.api.arouter.bean.Rewards

/**
 * Only state is required. day and reward default to null.
 */
data class BeanSignItem(
    /** 状态 状态 -1 不可领取 0 未完成 1 可领取 2 已领取**/
    val state: Int,
    /**
     * 日期描述
     */
    val day: String? = null,
    /**
     * 奖励
     */
    val reward: Rewards? = null,
)

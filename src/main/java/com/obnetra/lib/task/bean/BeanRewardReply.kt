/*
 * Holds a reward reply: the rewards granted, plus a task list that may be absent.
 */
package com.obnetra.lib.task.bean

import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.bean.TaskBean

data class BeanRewardReply(
    /**
     * 奖励
     */
    val rewards: List<Rewards>,
    /**
     * 任务
     */
    val taskList: List<TaskBean>? = null,
)

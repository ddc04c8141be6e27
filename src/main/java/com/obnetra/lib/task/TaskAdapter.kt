/*
 * Binds each task bean to a task-center row. The row's finishStatus sets its opacity, whether its
 * button is enabled, and the button's label and background. The button either jumps to the task's
 * destination or claims its reward through TaskManger. Shown progress is capped at the target, and
 * rewards of type 7 are filtered out.
 */
package com.obnetra.lib.task

import com.obnetra.gochat.lib.api.arouter.bean.TaskBean
import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.task.databinding.ItemTaskCenterLayoutBinding
import com.obnetra.gochat.lib.utils.string
import com.obnetra.lib.task.ui.adapter.TaskRewardAdapter

class TaskAdapter : BaseAdapter<TaskBean, ItemTaskCenterLayoutBinding>() {

    override fun convert(holder: BindViewHolder<ItemTaskCenterLayoutBinding>, item: TaskBean) {

        val viewBinding = holder.viewBinding
        // Status 2 is the finished state, with its own label and background below.
        val completed = item.finishStatus == 2

        viewBinding.root.alpha = if (completed) 0.3f else 1f

        viewBinding.tvTaskAction.isEnabled = !completed

        // Keeps shown progress from passing the target, so finishNum 5 with param 3 shows "(3/3)".
        val finishNum = if (item.finishNum > item.param) item.param else item.finishNum

        viewBinding.tvTaskName.text = item.name + "(" + finishNum + "/" + item.param + ")"
        viewBinding.tvTaskName.paint.isFakeBoldText = true

        // Status 2, or any value other than 0 or 1, matches no branch and the click does nothing.
        viewBinding.tvTaskAction.setOnDebouncedClickListener {

            // 0: go do the task, 1: claim the reward
            when (item.finishStatus) {

                0 -> {
                    doAction(item)
                }
                1 -> {
                    TaskManger.receiveTaskReward(context, item.id)
                }
            }
        }

        // These defaults stay for status 0 and for any status other than 1 or 2.
        var label = string(R.string.task_action_go)
        var background = R.drawable.rect_task_go_btn

        when (item.finishStatus) {
            1 -> {
                label = string(R.string.task_action_get)
                background = R.drawable.rect_task_get_btn
            }
            2 -> {
                label = string(R.string.task_action_finished)
                background = R.drawable.rect_task_done_btn
            }
        }
        viewBinding.tvTaskAction.text = label
        viewBinding.tvTaskAction.setBackgroundResource(background)

        // rewards of type 7 are not shown
        val rewardList =
            item.rewards?.filterNot { it.type == 7 }.orEmpty()

        // Setting a fresh adapter on every bind means a recycled row shows only this item's
        // rewards.
        val rewardAdapter = TaskRewardAdapter()
        viewBinding.rvTaskReward.adapter = rewardAdapter
        rewardAdapter.setList(rewardList)
    }


    private fun doAction(item: TaskBean) {

        // A null jump URL becomes an empty string before the jump is built.
        val bean = BeanJump(item.jumpType,item.jumpUrl.orEmpty())
        JumpManager.jump(bean)
    }
}

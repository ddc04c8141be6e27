/*
 * View states for the task screen: loading, failure with a message, and results carrying parsed
 * sign-in rows, a task list, or both together.
 */
package com.obnetra.lib.task.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.TaskListBean
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.lib.task.bean.BeanDailySignItem
import com.obnetra.lib.task.bean.BeanSignItem

sealed class TaskState : BaseViewState() {
    object Loading : TaskState()

    class ReqSignInfo(val signInfo: List<BeanDailySignItem<BeanSignItem>>) : TaskState()
    class ReqSuccess(val data: TaskListBean?) : TaskState()
    /**
     * Carries both results at once, so one state can fill the whole screen.
     */
    class ReqTaskCenterInfo(val signInfo: List<BeanDailySignItem<BeanSignItem>>, val taskInfo: TaskListBean?) :
        TaskState()

    class ReqFailure(val msg: String) : TaskState()
}

/*
 * Serves task features through the routed ITaskProvider. A sign-in dialog request goes to
 * TaskManger.initSignIn, and the task list is fetched through TaskSocketApi. The finish dialog and
 * init have empty bodies.
 */
package com.obnetra.lib.task

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.TaskListBean
import com.obnetra.gochat.lib.api.arouter.provider.ITaskProvider
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.lib.task.http.TaskSocketApi

@Route(path = "/i_task/task_provider")
class TaskProviderImpl : ITaskProvider {

    /**
     * isFromTask is ignored; only onDismiss is passed on.
     */
    override fun showSignDialog(isFromTask: Boolean, onDismiss: () -> Unit) {
        TaskManger.initSignIn(onDismiss)
    }

    override fun showTaskFinishDialog(content: String) {

    }

    override suspend fun getTaskCenterList(): BeanResult<TaskListBean> {
        return TaskSocketApi.reqTaskList()
    }

    override fun init(context: Context?) {

    }
}

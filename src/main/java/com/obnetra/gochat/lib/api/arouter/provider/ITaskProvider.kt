/*
 * Declares the ARouter service for tasks: a sign dialog with a completion callback, a finish
 * dialog, and a suspend fetch of the task list.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.TaskListBean
import com.obnetra.gochat.lib.framework.https.BeanResult

interface ITaskProvider : IProvider {
    fun showSignDialog(clictView: Boolean, onComplete: () -> Unit)

    fun showTaskFinishDialog(content: String)

    suspend fun getTaskCenterList(): BeanResult<TaskListBean>
}

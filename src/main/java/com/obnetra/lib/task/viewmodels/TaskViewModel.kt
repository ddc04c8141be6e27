/*
 * Loads task-centre data over the socket API and publishes each outcome as a TaskState on
 * viewState. Every request runs inside launch, wraps the API call in httpFlow and handles the
 * reply in next. reqTaskList and reqSignInInfo each post one kind of result. reqTaskCenterInfo
 * posts Loading first and then fetches both sources together. Raw beans pass through parseTaskList
 * or parseSignInfo before they reach observers.
 */
package com.obnetra.lib.task.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.TaskListBean
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string
import com.obnetra.lib.task.bean.BeanDailySignItem
import com.obnetra.lib.task.bean.BeanSignItem
import com.obnetra.lib.task.bean.DailyTaskBean
import com.obnetra.lib.task.http.TaskSocketApi
import com.obnetra.lib.task.utils.TaskUtil

import kotlinx.coroutines.flow.combine

/**
 * des: 任务中心
 */
class TaskViewModel : StateViewModel<TaskState>() {

    override val viewState = MutableLiveData<TaskState>()

    fun reqTaskList() {
        launch {
            httpFlow {
                TaskSocketApi.reqTaskList()
            }.next {
                // A reply that is not ok, or that has null data, posts nothing, so observers keep
                // whatever state they last saw.
                if (it.ok) {
                    it.data?.let { data ->
                        viewState.value = TaskState.ReqSuccess(parseTaskList(data))
                    }
                }
            }
        }
    }


    fun reqSignInInfo() {
        launch {
            httpFlow {
                TaskSocketApi.reqDailySignInfo()
            }.next {
                if (it.ok) {
                    it.data?.let { data ->
                        viewState.value = TaskState.ReqSignInfo(parseSignInfo(data))
                    }
                }
            }
        }
    }

    fun reqTaskCenterInfo() {
        viewState.value = TaskState.Loading
        launch {
            // combine emits only once both flows have emitted, pairing their latest values into a
            // Triple of (both ok, sign data, task data).
            httpFlow {
                TaskSocketApi.reqDailySignInfo()
            }.combine(
                httpFlow {
                    TaskSocketApi.reqTaskList()
                }
            ) { t1, t2 ->
                Triple(t1.ok && t2.ok, t1.data, t2.data)
            }.next {
                // Either request failing or lacking data turns the whole screen into ReqFailure
                // with the network error text.
                if (it.first && it.second != null && it.third != null) {
                    val signInfo = parseSignInfo(it.second!!)
                    val task = parseTaskList(it.third!!)
                    viewState.value = TaskState.ReqTaskCenterInfo(signInfo, task)
                } else {
                    viewState.value = TaskState.ReqFailure(string(R.string.network_error))
                }
            }
        }
    }


    private fun parseSignInfo(sign: DailyTaskBean): List<BeanDailySignItem<BeanSignItem>> {
        val data = TaskUtil.parseSignInfo(sign).toMutableList()
        // The list ends up one item longer than what TaskUtil derives, with the extra item built
        // from 3 and sign.today placed last.
        data.add(
            BeanDailySignItem(
                3,
                sign.today
            )
        )
        return data
    }

    private fun parseTaskList(taskData: TaskListBean): TaskListBean {
        // Mutates and returns the same bean: items with t 1 fill normal and t 2 fill daily, other
        // t values land in neither, and a null item list makes both null.
        taskData.normal = taskData.item?.filter { m -> m.t == 1 }
        taskData.daily = taskData.item?.filter { m -> m.t == 2 }
        return taskData
    }
}
